/*
 * Supplies the presenter framework with a description of HomeActivity's one presenter field.
 * getPresenterFields returns a one-element list whose entry builds the presenter through the
 * activity's createPresenter and then casts it and stores it in the activity's field.
 */
package gb.cydatra.ui.activity.home;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Creates presenter through createPresenter and assigns it to the package-private field.
 * Renaming the field breaks bind and the "presenter" tag.
 */
public class HomeActivity$$PresentersBinder extends PresenterBinder<HomeActivity> {
    @Override
    public List<PresenterField<? super HomeActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super HomeActivity>> presenters = new ArrayList<>(1);

        presenters.add(new HomePresenterField());

        return presenters;
    }

    public class HomePresenterField extends PresenterField<HomeActivity> {
        public HomePresenterField() {
            // The first argument is the field's tag, the second leaves the presenter id unset, and
            // the class names the type that bind will cast to.
            super("presenter", null, HomePresenter.class);
        }

        @Override
        public void bind(HomeActivity target, MvpPresenter presenter) {
            target.presenter = (HomePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(HomeActivity delegated) {
            // createPresenter reads presenterComponent, which initDependencies sets; if this ran
            // before that, it would throw a NullPointerException.
            return delegated.createPresenter();
        }
    }
}
