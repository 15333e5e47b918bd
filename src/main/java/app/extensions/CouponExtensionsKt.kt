package app.extensions

import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.database.dbo.CouponGoods

/**
 * Copies the bonus details of [coupon] into this [CouponGoods]
 *
 * @param coupon source of the bonus details
 *
 * @return this [CouponGoods] with the bonus details applied
 */
infix fun CouponGoods.applyCouponBonus(coupon: Coupon) = apply {
    // Only these fields are overwritten; every other field of this CouponGoods keeps its value.
    reference = coupon.reference
    vendorCode = coupon.bonusVendorCode
    vendorCount = coupon.bonusVendorCount
    vendorName = coupon.bonusVendorName
    price = coupon.bonusVendorPrice
    unit = coupon.bonusVendorUnit
    url = coupon.bonusVendorURL
}
