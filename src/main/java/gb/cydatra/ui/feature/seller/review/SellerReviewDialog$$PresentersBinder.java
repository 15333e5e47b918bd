/*
 * Connects SellerReviewDialog to its Moxy presenter by reporting one presenter field, creating it
 * through the dialog's factory method and assigning it back.
 */
package gb.cydatra.ui.feature.seller.review;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SellerReviewDialog$$PresentersBinder extends PresenterBinder<SellerReviewDialog> {

    @Override public List<PresenterField<? super SellerReviewDialog>> getPresenterFields() {
        List<PresenterField<? super SellerReviewDialog>> presenters = new ArrayList<>(1);
        presenters.add(new SellerReviewPresenterField());
        return presenters;
    }

    public class SellerReviewPresenterField extends PresenterField<SellerReviewDialog> {
        public SellerReviewPresenterField() {
            // Registers the field under the tag "presenter" for the SellerReviewDialogPresenter
            // class, matching the dialog field that bind fills.
            super("presenter", null, SellerReviewDialogPresenter.class);
        }

        @Override public void bind(SellerReviewDialog target, MvpPresenter MvpPresenterExperimental) {
            // Direct assignment from this package, which is why the dialog's presenter field is
            // package-private.
            target.presenter = (SellerReviewDialogPresenter) MvpPresenterExperimental;
        }

        @Override public MvpPresenter providePresenter(SellerReviewDialog MvpDelegateExperimental) {
            // Delegates to the dialog's @ProvidePresenter method, which needs the component set in
            // initViews.
            return MvpDelegateExperimental.providePresenter();
        }
    }
}
