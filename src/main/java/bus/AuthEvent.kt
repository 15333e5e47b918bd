package bus

import com.vk.api.sdk.auth.VKAccessToken as AuthToken

/** A VK sign-in finished with this token. */
class AuthEvent(val token: AuthToken)
