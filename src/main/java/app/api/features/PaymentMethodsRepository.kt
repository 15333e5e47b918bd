/*
 * Loads the payment methods available to the current user, taking the delivery type from
 * DeliverySettingsInteractor at the moment of each call instead of receiving it as an argument.
 */
package app.api.features

import app.user.UserInfoDelegate
import delivery.DeliverySettingsInteractor
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.request.PaymentMethodsRequest

class PaymentMethodsRepository(
    private val swnnApi: SwnnApi,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    userInfoDelegate: UserInfoDelegate
) {

    private val userInfo by userInfoDelegate


    fun loadPaymentMethods() =
        swnnApi.getPaymentMethods(
            userInfo.imei,
            userInfo.phone,
            userInfo.shop,
            PaymentMethodsRequest(deliverySettingsInteractor.deliveryType.queryValue())
        )
}
