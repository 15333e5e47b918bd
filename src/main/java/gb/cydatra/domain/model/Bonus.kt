/*
 * Immutable value holding one bonus product's article, prices, image, quantity and unit.
 */
package gb.cydatra.domain.model

data class Bonus(
    val article: String,
    val imageUrl: String,
    val price: Double,
    val priceWithSale: Double,
    val name: String,
    val count: Int,
    val unit: String
)
