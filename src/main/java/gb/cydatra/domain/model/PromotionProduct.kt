/*
 * Pairs a banner with its products; empty() builds an instance with an empty banner string and no
 * products.
 */
package gb.cydatra.domain.model

data class PromotionProduct(
    var banner: String,
    var products: List<Product>
) {
    companion object {
        fun empty(): PromotionProduct {
            return PromotionProduct(
                banner = "",
                products = listOf()
            )
        }
    }
}
