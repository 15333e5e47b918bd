/*
 * Forwards custom keys and caught exceptions to the crash reporting instance, fetched again on
 * each call.
 */
package app.support

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    fun recordException(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
