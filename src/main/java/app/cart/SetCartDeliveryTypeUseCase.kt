package app.cart

import repository.CartRepository
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SetCartDeliveryTypeUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartRepository,
) {

    /**
     * Returns the repository's Boolean unchanged, computed on dispatcherDefault rather than the
     * caller's context.
     */
    suspend fun setDeliveryType(deliveryType: DeliveryType): Boolean {
        return withContext(dispatcherDefault) {
            cartRepository.setDeliveryType(deliveryType)
        }
    }
}
