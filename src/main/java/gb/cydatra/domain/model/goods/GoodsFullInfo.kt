/*
 * Mutable aggregate of goods items, nutrient entries, three name-value lists and an optional
 * rating; every property is var, so holders can reassign it after construction.
 */
package gb.cydatra.domain.model.goods

data class GoodsFullInfo(
    var goodsList: List<GoodsInfo>,
    var nutrients: List<GoodsInfoNutrients>,
    var params: List<NameValue>,
    var multilineParams: List<NameValue>,
    var tags: List<NameValue>,
    var lastRating: LastRating?
) {
    companion object
    {
        // Builds a new instance with all five lists empty and lastRating null, so callers get a
        // non-null object before any data exists.
        fun empty(): GoodsFullInfo
        {
            return GoodsFullInfo(emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(),null)
        }
    }
}
