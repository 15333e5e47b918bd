/*
 * Connects SellerListFragment to its Moxy presenter: the binder reports one presenter field, gets
 * the instance from the fragment's own factory method and writes it back into the fragment.
 */
package gb.cydatra.ui.feature.seller.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SellerListFragment$$PresentersBinder extends PresenterBinder<SellerListFragment> {

    @Override
    public List<PresenterField<? super SellerListFragment>> getPresenterFields() {
        List<PresenterField<? super SellerListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SellerListPresenterField());
        return presenters;
    }

    public class SellerListPresenterField extends PresenterField<SellerListFragment> {
        public SellerListPresenterField() {
            // Registers the field under the tag "presenter" for the SellerListPresenter class, the
            // same name as the fragment field that bind fills.
            super("presenter", null, SellerListPresenter.class);
        }

        @Override
        public void bind(SellerListFragment target, MvpPresenter MvpPresenterExperimental) {
            // Writes straight into the fragment's field, so that field must stay visible to this
            // package.
            target.presenter = (SellerListPresenter) MvpPresenterExperimental;
        }

        @Override
        public MvpPresenter providePresenter(SellerListFragment MvpDelegateExperimental) {
            // Delegates to the fragment's @ProvidePresenter method, which reads the component.
            return MvpDelegateExperimental.providePresenter();
        }
    }
}
