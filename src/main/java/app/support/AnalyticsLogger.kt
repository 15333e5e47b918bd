/*
 * Keeps a single analytics instance created by init and forwards named events to it; until init
 * runs, the instance is null and logEvent does nothing.
 */
package app.support

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(applicationContext: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
    }

    /**
     * Log an analytics event.
     */
    fun logEvent(name: String, bundle: Bundle) {
        firebaseAnalytics?.logEvent(name, bundle)
    }
}
