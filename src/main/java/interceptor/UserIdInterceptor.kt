package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the chat server who the user is: every request carries the user id in a header.
 */
class UserIdInterceptor(private val userId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER, userId)
                .build()
        )

    companion object {
        const val HEADER = "X-User-Id"
    }
}
