package app.manager

/**
 * Receives the result of a VK API request run by [ChatAction]: the parsed result, or the error.
 */
interface EmptyStateListener {

    fun onSuccess(result: Any?)

    fun onError(error: Exception)
}
