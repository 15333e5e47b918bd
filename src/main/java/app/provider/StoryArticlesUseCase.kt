/*
 * Fetches the entries attached to a story on the dispatcherDefault dispatcher and returns only
 * their article values, in repository order.
 */
package app.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryRepository

class StoryArticlesUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val storyRepository: StoryRepository,
) {
    suspend fun loadStoryArticles(storyId: String) = withContext(dispatcherDefault) {
        storyRepository.getStoryArticles(storyId).map { it.article}
    }
}
