package gb.smartchat.library.entity.response

/**
 * The envelope every chat HTTP answer comes in.
 */
data class BaseResponse<T>(val result: T)
