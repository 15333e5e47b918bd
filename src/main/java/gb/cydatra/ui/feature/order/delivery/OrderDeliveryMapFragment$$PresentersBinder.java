/*
 * Connects OrderDeliveryMapFragment to its OrderDeliveryMapPresenter for moxy. getPresenterFields
 * reports a single field. providePresenter gets the instance from the fragment, and bind casts it
 * and stores it in the fragment's package-visible presenter field.
 */
package gb.cydatra.ui.feature.order.delivery;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Класс связи фрагмента со своим презентером
 */
public class OrderDeliveryMapFragment$$PresentersBinder extends PresenterBinder<OrderDeliveryMapFragment> {

    @Override
    public List<PresenterField<? super OrderDeliveryMapFragment>> getPresenterFields() {
        // Capacity 1 because exactly one presenter field is added.
        List<PresenterField<? super OrderDeliveryMapFragment>> presenters = new ArrayList<>(1);

        presenters.add(new OrderDeliveryMapPresenterField());

        return presenters;
    }

    public class OrderDeliveryMapPresenterField extends PresenterField {
        public OrderDeliveryMapPresenterField() {
            super("presenter", null, OrderDeliveryMapPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((OrderDeliveryMapFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            // The instance comes from the fragment's createPresenter, which throws if
            // setupComponent has not set component yet.
            return obtainPresenter((OrderDeliveryMapFragment) delegated);
        }

        public void setPresenter(OrderDeliveryMapFragment target, MvpPresenter presenter) {
            // The direct write needs the fragment's presenter field to be visible in this package.
            // A presenter of any other type fails here with ClassCastException.
            target.presenter = (OrderDeliveryMapPresenter) presenter;
        }

        public MvpPresenter obtainPresenter(OrderDeliveryMapFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
