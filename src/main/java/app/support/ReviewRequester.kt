/*
 * Runs the in-app review flow. It logs the request, asks the review manager for review info,
 * launches the flow with that info, and then logs a launch or an error. Both failure paths report
 * the exception without surfacing it and log the same error event.
 */
package app.support

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import gb.cydatra.model.ErrorHandler
import app.cydatra.utils.Analytics

object ReviewRequester {

    @JvmStatic
    fun requestReview(activity: Activity) {

        val manager = ReviewManagerFactory.create(activity)

        // Logged before the request is made, so every attempt is counted, including those that
        // fail later.
        Analytics.logEventWithParams("REVIEW_FLOW_REQUEST")

        val request = manager.requestReviewFlow()

        request.addOnSuccessListener { reviewInfo ->
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(::onReviewFlowResult)
        }.addOnFailureListener(::handleError)

    }

    private fun onReviewFlowResult(task: Task<Void?>) {
        if (task.isSuccessful) {
            Analytics.logEventWithParams("REVIEW_FLOW_LAUNCH")
        } else {
            ErrorHandler.processErrorSilent(task.exception)
            Analytics.logEventWithParams("REVIEW_FLOW_ERROR")
        }
    }

    /**
     * Handles a failure of requestReviewFlow itself, when no flow has been launched.
     */
    private fun handleError(error: Exception) {
        ErrorHandler.processErrorSilent(error)
        Analytics.logEventWithParams("REVIEW_FLOW_ERROR")
    }
}
