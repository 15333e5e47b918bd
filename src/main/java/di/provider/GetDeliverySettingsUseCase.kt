package di.provider

import delivery.DeliverySettingsInteractor
import gb.cydatra.model.api.response.DeliverySettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The delivery settings of the user (pickup store, delivery and express delivery blocks), fetched
 * from the server; the manager keeps them for the later time slot requests.
 */
class GetDeliverySettingsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val deliverySettingsManager: DeliverySettingsInteractor
) {

    suspend operator fun invoke(): DeliverySettings =
        withContext(dispatcher) { deliverySettingsManager.fetchDeliverySettings().blockingGet() }
}
