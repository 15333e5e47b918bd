package app.error

/**
 * Исключение неуспешного ответа от сервера.
 */
open class HttpStatusException(httpStatusCode: Int, detailMessage: String) :
    Exception("Server returned httpStatusCode=$httpStatusCode with body: $detailMessage")
