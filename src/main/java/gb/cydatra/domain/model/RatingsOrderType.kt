/*
 * Holds a rating sort order's name, field and direction; empty() blanks all three.
 */
package gb.cydatra.domain.model

data class RatingsOrderType(
    val name: String,
    val field: String,
    val direction: String
) {
    companion object {
        fun empty(): RatingsOrderType {
            return RatingsOrderType("", "", "")
        }
    }
}
