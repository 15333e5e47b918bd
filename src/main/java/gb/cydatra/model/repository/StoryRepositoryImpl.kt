/*
 * Fetches stories and marks them as read through the remote API on the IO dispatcher, passing
 * device, phone and shop values from the delegated user info. A successful getStories replaces the
 * cached stories, and the page and article lookups filter that cache, so they return empty lists
 * until a load has succeeded. Failed responses throw SwnnApiException carrying the server message
 * and error code.
 */
package gb.cydatra.model.repository

import app.mapper.toStories
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.domain.model.stories.Stories
import gb.cydatra.domain.model.stories.StoryArticle
import gb.cydatra.domain.model.stories.StoryPage
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.DeliveryTypeRequest
import gb.cydatra.model.api.request.ReadoutStoryRequest
import gb.cydatra.model.api.response.BaseResponse
import gb.cydatra.model.api.response.GetStoriesResponse
import gb.cydatra.model.enums.DeliveryType
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryRepository

class StoryRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    userInfoDelegate: ReadOnlyProperty<Any, UserInfo>
) : StoryRepository {

    /**
     * Read through the delegate on every access, so each request sends the delegate's current
     * value.
     */
    private val userInfo: UserInfo by userInfoDelegate

    // Last loaded stories; pages and articles are looked up here
    private var stories: Stories = Stories.empty()

    override suspend fun checkStory(storyId: String, type: DeliveryType) {
        val response: BaseResponse = withContext(dispatcherIo) {
            api.checkStory(
                userInfo.imei, userInfo.phone, userInfo.shop,
                ReadoutStoryRequest(type.queryValue(), storyId)
            )
        }

        // Success returns nothing; any failed response throws instead.
        if (!response.isSuccess) throw SwnnApiException(response.message).setCode(response.errorCode)
    }

    override suspend fun getStories(type: DeliveryType): Stories {
        val response: GetStoriesResponse = withContext(dispatcherIo) {
            api.getStories(
                userInfo.imei, userInfo.phone, userInfo.shop,
                DeliveryTypeRequest(type.queryValue())
            )
        }

        if (!response.isSuccess) throw SwnnApiException(response.message).setCode(response.errorCode)

        // Reached only after the success check, so a failed load keeps the previous cache.
        stories = response.data.toStories()
        return stories
    }

    /**
     * Filters the cache in memory and makes no network call.
     */
    override suspend fun getStoryArticles(pageId: String): List<StoryArticle> = stories.storyGoods.filter {
        it.pageId == pageId
    }

    override suspend fun getStoryPages(storyId: String): List<StoryPage> = stories.storyPage.filter {
        it.storyId == storyId
    }
}
