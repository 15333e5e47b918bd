package promoview;

import gb.cydatra.model.api.response.UserPromoCode;
import java.util.List;

import moxy.MvpView;

/**
 * Calls on this view go through PromoCodesViewState and are replayed to views that attach later; the copied-promo message and errors show once.
 */
public interface PromoCodesView extends MvpView {

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showError(Throwable throwable);

    void showCopiedPromo(String promo);

    void showPromoCodes(List<UserPromoCode> promoCodes, int selectedPosition);
}
