/*
 * Fills the single presenter field of CarPin for the Moxy presenter framework. getPresenterFields
 * returns one field binder with the tag "presenter" and a null presenter id. The binder asks
 * CarPin.createPresenter for a new instance and writes the presenter it is handed into
 * CarPin.presenter. The untyped bind and providePresenter overrides cast the target to CarPin and
 * delegate to the typed methods.
 */
package gb.cydatra.ui.feature.order.delivery.carpin;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CarPin$$PresentersBinder extends PresenterBinder<CarPin> {
    @Override
    public List<PresenterField<? super CarPin>> getPresenterFields() {
        List<PresenterField<? super CarPin>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    public class PresenterFieldBinder extends PresenterField {
        public PresenterFieldBinder() {
            super("presenter", null, CarPinPresenter.class);
        }

        public void bindPresenter(CarPin target, MvpPresenter presenter) {
            // The cast holds for the instance built by providePresenterFor, since createPresenter
            // returns a CarPinPresenter.
            target.presenter = (CarPinPresenter) presenter;
        }

        public MvpPresenter providePresenterFor(CarPin target) {
            return target.createPresenter();
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            bindPresenter((CarPin) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return providePresenterFor((CarPin) target);
        }
    }
}
