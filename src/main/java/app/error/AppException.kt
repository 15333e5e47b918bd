/*
 * Open base exception that carries a message, a cause, or both, for subclasses such as
 * WrappedException.
 */
package app.error

open class AppException : Exception {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, throwable: Throwable) : super(
        detailMessage,
        throwable
    )

    constructor(throwable: Throwable) : super(throwable)

    companion object
}
