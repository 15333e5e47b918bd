package gb.cydatra.model.api.exception

import gb.cydatra.model.api.response.buttons.ResponseButtons

/**
 * Data class equality covers message and responseButtons; buttons can be attached later.
 */
data class SwnnWithButtonsException(
    override val message: String,
    var responseButtons: ResponseButtons? = null,
) : SwnnApiException(message)
