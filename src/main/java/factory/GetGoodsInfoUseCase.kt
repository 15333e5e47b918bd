package factory

import app.delivery4.GetSettingsUseCase
import app.di3.GetUserInfoUseCase
import delivery.DeliverySettingsInteractor
import gb.cydatra.domain.model.goods.GoodsFullInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogRepository

/**
 * The product card of one article (prices, photos, tags, nutrients, last rating) for the user's
 * shop and the delivery type chosen now. As for the catalog lists, the store is sent only when the
 * goods are not delivered.
 */
class GetGoodsInfoUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getSettingsUseCase: GetSettingsUseCase
) {

    suspend operator fun invoke(vendorCode: String): GoodsFullInfo = withContext(dispatcher) {
        val userInfo = getUserInfoUseCase.getUserInfo()
        val deliveryType = deliverySettingsInteractor.deliveryType
        val isNotDelivery = !deliveryType.isDelivery
        catalogRepository.getGoodInfo(
            isDiscounter = isNotDelivery,
            storeId = if (isNotDelivery) getSettingsUseCase(false).storeId else null,
            deliveryType = deliveryType,
            imei = userInfo.imei,
            phone = userInfo.phone,
            shop = userInfo.shop,
            code = vendorCode
        )
    }
}
