/*
 * Fetches cart widget info for a delivery type on the injected dispatcher. It then broadcasts the
 * goods count as a cart-count app event and returns the info, which may be null, to the caller.
 */
package app.cart

import app.di3.SendAppEventUseCase
import repository.CartRepository
import app.extensions.CountConverter
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SetCartDeliveryTypeAndNotifyUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartRepository,
    private val sendAppEventUseCase: SendAppEventUseCase,
) {

    suspend fun setDeliveryTypeAndNotify(deliveryType: DeliveryType): CartWidgetInfo? {
        // Only the fetch runs on dispatcherDefault. The event below is sent from the caller's
        // context after the fetch has finished.
        val widgetInfo = withContext(dispatcherDefault) {
            cartRepository.fetchCartWidget(deliveryType)
        }
        // The event is sent even when no widget info came back
        sendAppEventUseCase.sendAppEvent(
            AppEvent.CartCountChanged(
                CountConverter.convert(widgetInfo?.goodsCount)
            )
        )
        return widgetInfo
    }
}
