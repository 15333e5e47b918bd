/*
 * Connects BonusListFragment to its BonusListPresenter for moxy. The binder reports one presenter
 * field. That field's providePresenter asks the fragment to build the presenter, and its bind
 * writes the result into the fragment's presenter field.
 */
package gb.cydatra.ui.feature.gift;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Класс связи фрагмента со своим презентером
 */
public class BonusListFragment$$PresentersBinder extends PresenterBinder<BonusListFragment> {
    @Override
    public List<PresenterField<? super BonusListFragment>> getPresenterFields() {
        // Capacity 1 matches the single field added below.
        List<PresenterField<? super BonusListFragment>> presenters = new ArrayList<>(1);

        presenters.add(new BonusListPresenterField());

        return presenters;
    }

    public class BonusListPresenterField extends PresenterField {
        public BonusListPresenterField() {
            super("presenter", null, BonusListPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((BonusListFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            return obtainPresenter((BonusListFragment) delegated);
        }

        public void setPresenter(BonusListFragment target, MvpPresenter presenter) {
            // This cast throws ClassCastException if moxy hands over any presenter other than a
            // BonusListPresenter.
            target.presenter = (BonusListPresenter) presenter;
        }

        public MvpPresenter obtainPresenter(BonusListFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
