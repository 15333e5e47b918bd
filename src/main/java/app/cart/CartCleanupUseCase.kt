/*
 * Clears the cart through the repository, running the call on the injected dispatcher rather than
 * the caller's coroutine context.
 */
package app.cart

import repository.CartRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CartCleanupUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartRepository,
) {

    suspend fun cleanup() {
        withContext(dispatcherDefault) {
            cartRepository.clearCart()
        }
    }
}
