package app.error

/**
 * Данное исключение бросается при вызове неверного Api-метода.
 */
class InvalidMethodException constructor(method: String, message: String) :
    ApiRequestException(29, method, false, message)
