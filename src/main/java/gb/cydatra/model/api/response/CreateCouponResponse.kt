/*
 * Gson maps the "Data" object of a reply straight onto a Coupon database entity.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.database.dbo.Coupon

data class CreateCouponResponse(@SerializedName("Data") val coupon: Coupon) : BaseResponse()
