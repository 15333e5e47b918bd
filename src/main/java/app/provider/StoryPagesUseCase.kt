/*
 * Fetches a story's pages from the repository on the dispatcherDefault dispatcher and returns them
 * unchanged to the suspended caller.
 */
package app.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryRepository

class StoryPagesUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val storyRepository: StoryRepository,
) {
    suspend fun loadStoryPages(storyId: String) = withContext(dispatcherDefault) {
        storyRepository.getStoryPages(storyId)
    }
}
