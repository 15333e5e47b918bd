/*
 * Suspending story access: load the stories for a delivery type and mark one as checked, then load
 * a story's pages and a page's articles by id.
 */
package repository

import gb.cydatra.domain.model.stories.Stories
import gb.cydatra.domain.model.stories.StoryArticle
import gb.cydatra.domain.model.stories.StoryPage
import gb.cydatra.model.enums.DeliveryType

interface StoryRepository {

    suspend fun checkStory(storyId: String, type: DeliveryType)

    suspend fun getStories(type: DeliveryType): Stories

    suspend fun getStoryArticles(pageId: String): List<StoryArticle>

    suspend fun getStoryPages(storyId: String): List<StoryPage>
}
