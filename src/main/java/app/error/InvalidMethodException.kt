package app.error

import com.vk.api.sdk.exceptions.VKApiExecutionException

/**
 * Данное исключение бросается при вызове неверного Api-метода.
 */
class InvalidMethodException constructor(method: String, message: String) :
    VKApiExecutionException(29, method, false, message)
