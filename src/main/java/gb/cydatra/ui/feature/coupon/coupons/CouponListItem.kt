/*
 * Wraps coupons and section header names as list rows, and each subclass passes a fixed
 * CouponItemType to the base, so every row carries its kind.
 */
package gb.cydatra.ui.feature.coupon.coupons

import app.coupon2.CouponItemType
import gb.cydatra.model.database.dbo.Coupon

sealed class CouponListItem(val type: CouponItemType) {
    data class BonusItem(val item: Coupon) : CouponListItem(CouponItemType.Bonus)

    data class SimpleBonusItem(val item: Coupon) : CouponListItem(CouponItemType.SimpleBonus)

    data class HeaderItem(val name: String) : CouponListItem(CouponItemType.Header)

    data class GameItem(val item: Coupon) : CouponListItem(CouponItemType.Game)
}
