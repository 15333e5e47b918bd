package app.error

/**
 * Исключение с простым текстовым описанием причины отказа.
 */
open class GenericException(detailMessage: String) : Exception(detailMessage)
