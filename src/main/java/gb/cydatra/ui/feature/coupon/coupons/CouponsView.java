/*
 * Declares what a coupon list screen must handle: coupons, loading and empty states, errors, and
 * opening a game or bonus by reference. The nested helper fills omitted showEmptyView arguments
 * from a bit mask, then forwards the call to the view.
 */
package gb.cydatra.ui.feature.coupon.coupons;

import java.util.List;

import moxy.MvpView;

public interface CouponsView extends MvpView {


    public void showCoupons(List<CouponListItem> coupons);

    public void openGame(String reference);

    public void showEmptyView(String label, String description);

    public void hideEmptyView();

    public void showLoading();

    public void hideLoading();

    public void consumeError(Throwable e);

    public void openBonus(String reference);

     abstract class CouponsViewDefaultImpls {

        /**
         * Bit 1 of mask sets label to the empty string and bit 2 does the same for description. A
         * non-null obj2 throws before anything is forwarded.
         */
        public static void showEmptyView(CouponsView obj, String label, String description, int mask, final Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyView");
            }
            if ((mask & 1) != 0) {
                label = "";
            }
            if ((mask & 2) != 0) {
                description = "";
            }
            obj.showEmptyView(label, description);
        }
    }

}
