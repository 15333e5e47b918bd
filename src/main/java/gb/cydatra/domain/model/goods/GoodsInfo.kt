/*
 * Immutable data class for one goods item, holding text fields, Float and Double numbers, Boolean
 * flags and two string lists; the generated equals and copy cover all of them.
 */
package gb.cydatra.domain.model.goods

data class GoodsInfo(
    val article: String,
    val banner: String,
    val brand: String,
    val countInPlace: Float,
    val topTag: String,
    val weight: Double,
    val actionEndDate: String,
    val unit: String,
    val isFavorite: Boolean,
    val quantum: Float,
    val cartItemCount: Float,
    val numberOfReview: Int,
    val productCartLimit: Double,
    val canRateGoods: Boolean,
    val name: String,
    val bottomTag: String,
    val isHaveQR: Boolean,
    val manufacturerName: String,
    val rating: Float,
    val expireIn: Double,
    val countryName: String,
    val giftGoods: List<String>,
    val photo: List<String>,
    val price: Double,
    val priceWithSale: Double,
    val promotionCode: String?
)
