package app.di3

import app.domain.ItemDataSource
import gb.cydatra.domain.model.PromotionProduct

/**
 * The goods and the banner of a promotion, requested for the current user and shop.
 */
class GetPromotionGoodsUseCase(
    private val itemDataSource: ItemDataSource,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {

    suspend fun execute(promotionCode: String): PromotionProduct {
        val userInfo = getUserInfoUseCase.getUserInfo()
        return itemDataSource.fetchPromotionGoods(
            imei = userInfo.imei,
            phone = userInfo.phone,
            shop = userInfo.shop,
            promotionId = promotionCode
        )
    }
}
