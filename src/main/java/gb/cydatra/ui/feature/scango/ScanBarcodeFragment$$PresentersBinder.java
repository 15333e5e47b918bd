/*
 * Fills the single presenter field of ScanBarcodeFragment for the Moxy presenter framework.
 * getPresenterFields returns one field binder tagged "scanBarcodePresenter" with a null presenter
 * id. A new presenter comes from ScanBarcodeFragment.createPresenter and is written into
 * scanBarcodePresenter. The untyped bind and providePresenter overrides cast the target and
 * delegate to the typed methods.
 */
package gb.cydatra.ui.feature.scango;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ScanBarcodeFragment$$PresentersBinder extends PresenterBinder<ScanBarcodeFragment> {
    @Override
    public List<PresenterField<? super ScanBarcodeFragment>> getPresenterFields() {
        List<PresenterField<? super ScanBarcodeFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    public class PresenterFieldBinder extends PresenterField {
        public PresenterFieldBinder() {
            super("scanBarcodePresenter", null, ScanBarcodePresenter.class);
        }

        public void bindPresenter(ScanBarcodeFragment target, MvpPresenter presenter) {
            target.scanBarcodePresenter = (ScanBarcodePresenter) presenter;
        }

        public MvpPresenter providePresenterFor(ScanBarcodeFragment target) {
            return target.createPresenter();
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            bindPresenter((ScanBarcodeFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return providePresenterFor((ScanBarcodeFragment) target);
        }
    }
}
