/*
 * Loads catalog groups for the current delivery mode. It reads the delivery type and settings,
 * then asks the repository for groups, sending the settings' store id only for pickup.
 */
package app.factory

import delivery.DeliverySettingsInteractor
import app.delivery4.GetSettingsUseCase
import app.di3.GetUserInfoUseCase
import repository.CatalogRepository

class CatalogLoader(
        private val catalogRepository: CatalogRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getSettingsUseCase: GetSettingsUseCase
) {

    suspend fun loadCatalog(storeId: String?): Any? {

        val userInfo = getUserInfoUseCase.getUserInfo()
        val deliveryType = deliverySettingsInteractor.deliveryType
        // Any non-delivery type counts as pickup. This flag sets isDiscounter and decides whether
        // a store id is sent.
        val isPickup = deliveryType.isDelivery.not()
        val settings = getSettingsUseCase.loadSettings(force = false)

        // The caller's storeId is passed on as parentCode.
        return catalogRepository.getCatalogGroups(
            isDiscounter = isPickup,
            storeId = if (isPickup) settings.storeId else null,
            deliveryType = deliveryType,
            parentCode = storeId
        )
            }
}
