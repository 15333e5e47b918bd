/*
 * Holds a single WorkManager log tag built by Logger.tagWithPrefix.
 */
package app.callback

import androidx.work.Logger

object WorkConstraintsTag {
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
