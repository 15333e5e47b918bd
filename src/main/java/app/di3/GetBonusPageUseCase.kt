/*
 * Loads the current user's gift pages from the cart repository, using the injected dispatcher.
 */
package app.di3

import gb.cydatra.domain.model.Bonus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartRepository

/**
 * The gifts (bonus pages) of the current user.
 */
class GetBonusPageUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val cartRepository: CartRepository
) {

    /**
     * The caller's dispatcher is left only for the fetch.
     */
    suspend fun execute(): List<Bonus> = withContext(dispatcher) { cartRepository.fetchBonusPages() }
}
