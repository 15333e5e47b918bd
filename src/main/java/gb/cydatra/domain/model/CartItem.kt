/*
 * Article paired with a float count, without Cart.Item's other fields.
 */
package gb.cydatra.domain.model

data class CartItem(
    val article: String,
    val count: Float
)
