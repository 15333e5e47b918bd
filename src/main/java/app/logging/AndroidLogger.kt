package app.logging

import android.util.Log
import logging.Logger

open class AndroidLogger(
    override val logLevel: Lazy<Logger.Level>,
    open val tag: String
) : Logger {

    /**
     * Levels not listed in the when below are dropped even when they pass the threshold check.
     */
    override fun log(level: Logger.Level, message: String?, tr: Throwable?) {
        // Compares Logger.Level declaration order, so enum order sets severity; the lazy threshold
        // is first resolved on the first call here.
        if (isLoggable(level)) return
        when (level) {
            Logger.Level.ERROR -> Log.e(tag, message, tr)
            Logger.Level.DEBUG -> Log.d(tag, message, tr)
            Logger.Level.WARNING -> Log.w(tag, message, tr)
            Logger.Level.VERBOSE -> Log.v(tag, message, tr)
            else -> Unit
        }
    }

    // true when the level is below the configured threshold, so the message is skipped
    private fun isLoggable(level: Logger.Level) = logLevel.value.ordinal > level.ordinal
}
