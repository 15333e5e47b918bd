/*
 * Represents an authorization outcome: a success holding a VK access token, or a cancellation
 * failure.
 */
package app.callbacks

import app.error.AuthCanceledException
import com.vk.api.sdk.auth.VKAccessToken

sealed class AuthResult {

    class Success(val token: VKAccessToken) : AuthResult()

    class Failure(val exception: AuthCanceledException): AuthResult()

}
