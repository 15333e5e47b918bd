/*
 * Loads the stories for a delivery type on the IO dispatcher and sorts them into a new list.
 * Unwatched stories come before watched ones, and within each group stories follow ascending
 * order.
 */
package app.provider

import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryRepository

class StoriesUseCase(
    private val dispatcherIo: CoroutineDispatcher,
    private val storyRepository: StoryRepository,
) {
    suspend fun loadStories(deliveryType: DeliveryType) = withContext(dispatcherIo) {
        storyRepository.getStories(deliveryType).story
            .sortedWith(OrderFallbackComparator(UnwatchedFirstComparator()))
    }

    class UnwatchedFirstComparator : Comparator<Story> {
        override fun compare(o1: Story, o2: Story): Int {
            // The arguments are swapped and negated: an unwatched o1 against a watched o2 compares
            // false with true, returns a negative value and puts o1 first.
            return compareValues(!o2.hasBeenWatched, !o1.hasBeenWatched)
        }
    }

    class OrderFallbackComparator(private val comparator: Comparator<Story>) : Comparator<Story> {
        override fun compare(o1: Story, o2: Story): Int {
            val native = comparator.compare(o1, o2)
            if (native != 0) return native
            // Example: A (watched, order 1), B (unwatched, order 3) and C (unwatched, order 2)
            // sort to C, B, A.
            return compareValues(o1.order, o2.order)
        }
    }
}
