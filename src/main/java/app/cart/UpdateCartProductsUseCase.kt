/*
 * Saves a new product list for the current delivery type on the injected dispatcher, then
 * announces it as an app event. The event carries the list that setCart returned, not the input
 * list, and is sent from the caller's context after the save.
 */
package app.cart

import delivery.DeliverySettingsInteractor
import app.data.AppEventsRepository
import repository.CartRepository
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class UpdateCartProductsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartRepository,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val appEventsRepository: AppEventsRepository,
) {

    suspend fun updateCartProducts(products: List<CartItem>): List<CartItem> {
        return withContext(dispatcherDefault) {
            // This is read at call time, so the cart is saved under whichever delivery type is
            // current then.
            val deliveryType = deliverySettingsInteractor.deliveryType
            cartRepository.setCart(products, deliveryType)
        }.also { updatedProducts ->
            appEventsRepository.sendEvent(
                AppEvent.CartProductsChange(updatedProducts)
            )
        }
    }
}
