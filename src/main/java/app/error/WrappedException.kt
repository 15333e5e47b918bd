/*
 * Wraps any Throwable as an AppException, with an optional message, and passes the Throwable up as
 * the cause.
 */
package app.error

/**
 * Класс-обертка для {@link Throwable}.
 */
class WrappedException : AppException {
    constructor(detailMessage: String, throwable: Throwable) : super(
        detailMessage,
        throwable
    )

    constructor(throwable: Throwable) : super(throwable)

    companion object
}
