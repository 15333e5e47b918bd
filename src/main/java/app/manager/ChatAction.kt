package app.manager

import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.requests.VKRequest

/**
 * Runs VK API requests through the VK SDK and hands the result to an [EmptyStateListener].
 */
object ChatAction {

    /** Runs a users.get request; the listener gets the parsed user or the error. */
    fun <T> getUsers(request: VKRequest<T>, listener: EmptyStateListener) {
        VK.execute(request, object : VKApiCallback<T> {
            override fun success(result: T) = listener.onSuccess(result)

            override fun fail(error: Exception) = listener.onError(error)
        })
    }
}
