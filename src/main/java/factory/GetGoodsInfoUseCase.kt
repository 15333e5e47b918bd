package factory

import app.di3.GetUserInfoUseCase
import delivery.DeliverySettingsInteractor
import gb.cydatra.domain.model.goods.GoodsFullInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogRepository

/**
 * The product card of one article (prices, photos, tags, nutrients, last rating) for the user's
 * shop and the delivery type chosen now.
 */
class GetGoodsInfoUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {

    suspend operator fun invoke(vendorCode: String): GoodsFullInfo = withContext(dispatcher) {
        val userInfo = getUserInfoUseCase()
        catalogRepository.getGoodInfo(
            isReplacement = false,
            goodsId = vendorCode,
            deliveryType = deliverySettingsInteractor.deliveryType,
            imei = userInfo.imei,
            phone = userInfo.phone,
            shop = userInfo.shop,
            headerUpdate = null
        )
    }
}
