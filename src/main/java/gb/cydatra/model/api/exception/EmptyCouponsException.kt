package gb.cydatra.model.api.exception

/**
 * Extends Error, so catch blocks for Exception never catch this.
 */
class EmptyCouponsException(val title: String, override val message: String = "Manual Error") :
    Error(message)
