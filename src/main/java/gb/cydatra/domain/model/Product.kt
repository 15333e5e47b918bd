/*
 * Holds one product's display, price, rating and cart data; rating and isFavorite are var, so an
 * instance can be changed in place.
 */
package gb.cydatra.domain.model

data class Product(
    val imageUrl: String,
    val article: String,
    val price: Double,
    val priceWithSale: Double,
    val quantum: Float,
    var rating: Float,
    val reviewsCount: Int,
    val endDate: String,
    val together: Float,
    val name: String,
    var isFavorite: Boolean,
    val maxCount: Float,
    val unit: String,
    val weight: Double,
    val tag: String,
    val countInCart: Float
)
