package gb.cydatra.ui.feature.coupon.game;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Класс связи фрагмента со своим презентером
 */
public class GameFragment$$PresentersBinder extends PresenterBinder<GameFragment> {
    @Override
    public List<PresenterField<? super GameFragment>> getPresenterFields() {
        // Capacity 1, because the fragment has a single injected presenter field.
        List<PresenterField<? super GameFragment>> presenters = new ArrayList<>(1);

        presenters.add(new GamePresenterField());

        return presenters;
    }

    public class GamePresenterField extends PresenterField {
        public GamePresenterField() {
            // "presenter" names the @InjectPresenter field of the fragment. The tag is null, and
            // the class must match that field's type or setPresenter's cast fails.
            super("presenter", null, GamePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((GameFragment) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            // The instance comes from the fragment's createPresenter, so it is built by the
            // fragment's component rather than a no-argument constructor.
            return obtainPresenter((GameFragment) delegated);
        }

        /**
         * Writes the package-private field directly, which requires the binder to stay in the
         * fragment's package.
         */
        public void setPresenter(GameFragment target, MvpPresenter presenter) {
            target.presenter = (GamePresenter) presenter;
        }

        public MvpPresenter obtainPresenter(GameFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
