/*
 * Checks whether Google Play services can be used on the device and, on request, prompts the user
 * to make it available. The result goes to one optional listener: requestAvailability starts the
 * prompt, and when its task completes, onRetry is called on success and onError otherwise.
 */
package app.support

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task

class PlayServicesChecker(private val context: Context) {

    private val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Read only when the task completes, so the listener can be set or cleared before or after
     * requestAvailability; if it is null then, the result is dropped.
     */
    private var listener: ErrorListener? = null

    fun requestAvailability(activity: Activity) {
        availability.makeGooglePlayServicesAvailable(activity)
                .addOnCompleteListener(::onPlayServicesTask)
    }

    fun getAvailabilityCode(): Int {
        return availability.isGooglePlayServicesAvailable(context)
    }

    fun isResolvableError(errorCode: Int): Boolean {
        return availability.isUserResolvableError(errorCode)
    }

    fun setListener(listener: ErrorListener?) {
        this.listener = listener
    }

    private fun onPlayServicesTask(task: Task<Void>) {
        if (task.isSuccessful) {
            listener?.onRetry()
        } else {
            listener?.onError()
        }
    }
}
