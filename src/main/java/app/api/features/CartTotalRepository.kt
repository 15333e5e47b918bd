/*
 * Sends cart pricing requests for the current user, reading user info once per call and building
 * each request from the delivery type's query value. Promo codes are applied through SwnnApi and
 * the result is returned as is. Total calculation goes through CatalogApi and is unwrapped to its
 * data, and an unsuccessful response becomes a SwnnApiException.
 */
package app.api.features

import app.user.UserInfoDelegate
import gb.cydatra.model.api.CatalogApi
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.CalculationTotalRequest
import gb.cydatra.model.api.request.PromoCodeRequest
import gb.cydatra.model.api.response.CalculationTotalResponse
import gb.cydatra.model.enums.DeliveryType

class CartTotalRepository(
    private val catalogApi: CatalogApi,
    private val swnnApi: SwnnApi,
    userInfoDelegate: UserInfoDelegate
) {

    private val userInfo by userInfoDelegate


    fun applyPromoCode(deliveryType: DeliveryType, promo: String) =
        userInfo.let {
            swnnApi.applyPromoCodes(
                it.imei,
                it.phone,
                it.shop,
                PromoCodeRequest(
                    deliveryType = deliveryType.queryValue(),
                    promoCode = promo
                )
            )
        }

    /**
     * promo may be null and is passed into the request unchanged.
     */
    fun calculateTotal(deliveryType: DeliveryType, promo: String?) =
        userInfo.let {
            catalogApi.getCalculationTotal(
                it.imei,
                it.phone,
                it.shop,
                CalculationTotalRequest(
                    deliveryType = deliveryType.queryValue(),
                    promo = promo
                )
            )
        }
            .map(CalculationTotalMapper::extractData)

    private object CalculationTotalMapper {

        fun extractData(response: CalculationTotalResponse) =
            if (response.isSuccess) {
                response.data
            } else {
                // Only the message is kept here; unlike the account mappers, no error code is set.
                throw SwnnApiException(response.message)
            }

    }
}
