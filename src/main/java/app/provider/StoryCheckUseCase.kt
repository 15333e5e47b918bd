/*
 * Runs the repository's story check for a story id and delivery type on the dispatcherDefault
 * dispatcher and returns its result unchanged.
 */
package app.provider

import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryRepository

class StoryCheckUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val storyRepository: StoryRepository,
) {
    suspend fun checkStory(storyId: String, deliveryType: DeliveryType) = withContext(dispatcherDefault) {
        storyRepository.checkStory(storyId, deliveryType)
    }
}
