/*
 * Gives a summary of which delivery catalogs are available, taken from the app settings. The
 * settings are loaded on the injected dispatcher and copied into a DeliveryAvailabilityDTO. invoke
 * and execute both return the result of getDeliveryAvailability.
 */
package app.delivery4

import gb.cydatra.domain.model.Settings
import gb.cydatra.model.dto.DeliveryAvailabilityDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetDeliveryAvailabilityUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getSettingsUseCase: GetSettingsUseCase,
) {

    suspend fun getDeliveryAvailability(): DeliveryAvailabilityDTO =
        withContext(dispatcherDefault) {
            val settings: Settings = getSettingsUseCase.loadSettings(false)
            // Pickup availability is taken from the discounter catalog flag.
            DeliveryAvailabilityDTO(
                isHomeAvailable = settings.availableDeliveryCatalog,
                isUltraAvailable = settings.availableUltraCatalog,
                isPickupAvailable = settings.availableDiscounterCatalog,
            )
        }

    suspend operator fun invoke(): DeliveryAvailabilityDTO = getDeliveryAvailability()

    suspend fun execute(): DeliveryAvailabilityDTO = getDeliveryAvailability()
}
