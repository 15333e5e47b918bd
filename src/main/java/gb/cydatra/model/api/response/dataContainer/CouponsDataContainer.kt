/*
 * Carries coupon, coupon-goods and coupon-title database objects as three separate lists, and this
 * class does not link them.
 */
package gb.cydatra.model.api.response.dataContainer

import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.database.dbo.CouponGoods
import gb.cydatra.model.database.dbo.CouponTitle

data class CouponsDataContainer(
    var coupons      : List<Coupon>,
    var couponsGoods : List<CouponGoods>,
    var couponsTitle : List<CouponTitle>
)
