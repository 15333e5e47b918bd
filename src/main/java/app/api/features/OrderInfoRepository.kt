/*
 * Requests details for a list of order ids, identifying the user by imei, phone and shop, and
 * unwraps orderInfo from the response.
 */
package app.api.features

import app.user.UserInfoDelegate
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.CatalogApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.OrderInfoRequest
import gb.cydatra.model.api.response.OrderInfo
import io.reactivex.Single

class OrderInfoRepository(
    private val catalogApi: CatalogApi,
    userInfoDelegate: UserInfoDelegate
) {
    private val userInfo: UserInfo by userInfoDelegate

    fun fetchOrderInfo(orderIdList: List<String>): Single<OrderInfo> {
        val info = userInfo
        return catalogApi.getOrderInfo(
            info.imei,
            info.phone,
            info.shop,
            OrderInfoRequest(orderIdList)
        ).map { response ->
            if (!response.isSuccess) {
                // A failed response becomes an error on the Single that carries only the message;
                // unlike the popup request, no error code is set.
                throw SwnnApiException(response.message)
            }
            response.orderInfo
        }
    }
}
