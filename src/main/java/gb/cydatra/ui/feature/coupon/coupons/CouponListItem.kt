package gb.cydatra.ui.feature.coupon.coupons

import app.coupon2.CouponItemType
import gb.cydatra.model.database.dbo.Coupon

/**
 * Each subtype fixes its type tag. Bonus and SimpleBonus hold the same data and differ only in
 * that tag.
 */
sealed class CouponListItem(val type: CouponItemType) {
    data class Bonus(val item: Coupon) : CouponListItem(CouponItemType.Bonus)

    data class SimpleBonus(val item: Coupon) : CouponListItem(CouponItemType.SimpleBonus)

    data class Header(val name: String) : CouponListItem(CouponItemType.Header)

    data class Game(val item: Coupon) : CouponListItem(CouponItemType.Game)
}
