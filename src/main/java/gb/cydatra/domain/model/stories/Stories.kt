/*
 * Groups stories, their pages and their linked articles in three reassignable lists.
 */
package gb.cydatra.domain.model.stories

data class Stories(
    var story: List<Story>,
    var storyPage: List<StoryPage>,
    var storyGoods: List<StoryArticle>
) {
    companion object {
        /**
         * Returns a value with all three lists empty.
         */
        fun empty(): Stories {
            return Stories(emptyList(), emptyList(), emptyList())
        }
    }
}
