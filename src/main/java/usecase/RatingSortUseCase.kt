package usecase

import gb.cydatra.domain.model.RatingsOrderType
import gb.cydatra.model.modelInterfaces.IPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The sort order of the ratings list that the user chose last (kept in the preferences; "Новые
 * оценки" until one is chosen).
 */
class RatingSortUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val preferencesRepository: IPreferencesRepository
) {

    suspend fun execute(): RatingsOrderType = withContext(dispatcher) {
        preferencesRepository.getGetSelectedRatingSort()
    }
}
