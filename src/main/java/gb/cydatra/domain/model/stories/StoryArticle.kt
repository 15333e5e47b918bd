/*
 * Immutable link between a page id and an article string.
 */
package gb.cydatra.domain.model.stories

data class StoryArticle(
    val pageId: String,
    val article: String
)
