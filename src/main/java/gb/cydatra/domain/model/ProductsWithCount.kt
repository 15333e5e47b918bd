/*
 * Pairs a list of products with a page count.
 */
package gb.cydatra.domain.model

data class ProductsWithCount(
    val products: List<Product>,
    val pageCount: Int
)
