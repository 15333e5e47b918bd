/*
 * Tells Moxy how to create and attach the score dialog's one presenter. getPresenterFields returns
 * a single binding whose providePresenter asks the dialog to build the presenter and whose bind
 * writes that instance into the dialog's presenter field.
 */
package gb.cydatra.ui.feature.seller.score;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/** {@link PresenterBinder} that aggregates all bindings with
 *  Presenters injected with &#064;ProvidePresenter and InjectPresenter
 */
public class ScoreRecentVisitsDialog$$PresentersBinder extends PresenterBinder<ScoreRecentVisitsDialog> {

    /**
     * Inner class for binding presenter
     * with &#064;ProvidePresenter or &#064;InjectPresenter
     */
    public class PresenterFieldBinding extends PresenterField<ScoreRecentVisitsDialog> {

        public PresenterFieldBinding() {
            super("presenter", null, ScoreRecentVisitsDialogPresenter.class/* presenter type */);
        }

        @Override
        public void bind(ScoreRecentVisitsDialog target, MvpPresenter presenter) {
            // The cast expects the instance to be a ScoreRecentVisitsDialogPresenter; any other
            // type throws ClassCastException here.
            target.presenter = (ScoreRecentVisitsDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(ScoreRecentVisitsDialog target) {
            // createPresenter reads the dialog's component field and its arguments, so both must
            // be set by the time Moxy asks for a presenter.
            return target.createPresenter();
        }

    }

    @Override
    public List<PresenterField<? super ScoreRecentVisitsDialog>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this dialog declares.
        List<PresenterField<? super ScoreRecentVisitsDialog>> result = new ArrayList<>(1);

        result.add(new PresenterFieldBinding());
        return result;
    }
}
