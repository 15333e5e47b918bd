/*
 * A Moxy view contract for the bonus screen: commands for loading, errors, title and description,
 * smart-coupon lists, a lucky wheel, a scratch view and navigation.
 */
package app.mvp;

import gb.cydatra.model.database.dbo.CouponGoods;

import java.util.List;

import moxy.MvpView;

public interface BonusView extends MvpView {
    void navigateToBonusScreen(String redemptionId);

    void showCongratulations();

    void showSmarts(List<CouponGoods> smarts, int bonusPoints);

    void showLoading();

    void showError(Throwable throwable);

    void setTitle(String title);

    void showScratchView(String redeemId);

    void setDesc(String desc);

    void showLuckyWheel(List<CouponGoods> items);
}
