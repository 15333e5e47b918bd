/*
 * Immutable pair of name and description strings; data-class equality compares both fields.
 */
package gb.cydatra.domain.model.goods

data class GoodsInfoNutrients(
    val name: String,
    val description: String
)
