/*
 * Moxy view contract for the coupon screen. It sets goods and coupon data from a Coupon, shows
 * terms, a QR code for a string, a title or an error, dismisses the dialog, and navigates to goods
 * info by category id.
 */
package coupon.view;

import gb.cydatra.model.database.dbo.Coupon;
import gb.cydatra.model.dto.GoodsInfoDto;

import moxy.MvpView;

public interface CouponView extends MvpView {
    void setGoodsInfo(Coupon coupon);

    void setCouponInfo(Coupon coupon);

    void showError();

    void dismissDialog();

    void showTerms(String content, String title);

    void showQRCode(String mnumber);

    void setTitle(String title);

    void navigateToGoodInfo(String categoryId, GoodsInfoDto goodsInfoDto);
}
