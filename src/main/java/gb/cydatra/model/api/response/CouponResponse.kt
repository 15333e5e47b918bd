/*
 * Gson maps a coupons reply: a non-null payload container under "Data", plus two optional text
 * fields.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.api.response.dataContainer.CouponsDataContainer

data class CouponResponse(
    @SerializedName("Data") val dataContainer: CouponsDataContainer,
    @SerializedName("Заголовок") val emptyTitle: String?,
    @SerializedName("ТекстЗаглушки") val emptyMessage: String?
) : BaseResponse()
