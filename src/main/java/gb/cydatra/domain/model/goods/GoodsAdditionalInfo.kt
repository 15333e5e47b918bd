/*
 * Immutable holder pairing a list of image URL strings with a single HTML text string.
 */
package gb.cydatra.domain.model.goods

data class GoodsAdditionalInfo(
    val imageUrlList: List<String>,
    val htmlText: String
)
