package gb.cydatra.model.api.exception

/**
 * The code argument is passed through unchanged; ERROR_CODE is never applied automatically.
 */
class NotAvailableGoodsException(
    override val message: String,
    code: Int
) : SwnnApiException(message, code) {

    companion object {
        const val ERROR_CODE = 501
    }
}
