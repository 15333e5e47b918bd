/*
 * Plain Exception whose non-null message defaults to "Manual Error" when none is given.
 */
package gb.cydatra.model.api.exception

class CustomNonFatalError(override val message: String = "Manual Error") : Exception(message)
