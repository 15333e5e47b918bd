/*
 * Immutable story entry with shop and story ids, sort order, watched flag, preview URL, name and
 * end date.
 */
package gb.cydatra.domain.model.stories

data class Story(
    val shopId: String,
    val storyId: String,
    val order: Int,
    val hasBeenWatched: Boolean,
    val previewUrl: String,
    val name: String,
    val endDate: String
)
