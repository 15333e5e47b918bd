package app.callbacks

import app.error.AuthCanceledException
import com.vk.api.sdk.auth.VKAccessToken as AuthToken

/**
 * Failure always carries an AuthCanceledException; Success carries the token.
 */
sealed class AuthResult {

    class Success(val token: AuthToken) : AuthResult()

    class Failure(val exception: AuthCanceledException): AuthResult()

}
