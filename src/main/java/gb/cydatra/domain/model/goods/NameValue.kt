/*
 * Immutable pair of a name and a value string; equality compares both fields.
 */
package gb.cydatra.domain.model.goods

data class NameValue(
    val name: String,
    val value: String
)
