package links

import logging.Logger

/**
 * Notes the links that web pages open in an external browser.
 */
object LinkTracker {

    fun track(url: String) {
        Logger.debug("External link opened: $url")
    }
}
