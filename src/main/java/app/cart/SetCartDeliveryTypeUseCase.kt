package app.cart

import repository.CartRepository
import gb.cydatra.domain.model.Cart
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SetCartDeliveryTypeUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartRepository,
) {

    /**
     * Returns the repository's cart for this delivery type unchanged, computed on
     * dispatcherDefault rather than the caller's context.
     */
    suspend fun setDeliveryType(deliveryType: DeliveryType): Cart {
        return withContext(dispatcherDefault) {
            cartRepository.fetchCart(deliveryType)
        }
    }
}
