/*
 * Immutable search history entry holding an id and a name, both strings.
 */
package gb.cydatra.domain.model.search

data class SearchHistoryItem(
    val id: String,
    val name: String
)
