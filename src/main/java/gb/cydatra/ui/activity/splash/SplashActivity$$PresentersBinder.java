/*
 * Moxy binder for SplashActivity's single presenter field. getPresenterFields returns one
 * SplashPresenterField, which names the field splashPresenter. That field object gets a new
 * presenter from the activity's createPresenter method and stores it into the field through bind.
 */
package gb.cydatra.ui.activity.splash;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
    @Override
    public List<PresenterField<? super SplashActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super SplashActivity>> presenters = new ArrayList<>(1);

        presenters.add(new SplashPresenterField());

        return presenters;
    }

    public class SplashPresenterField extends PresenterField<SplashActivity> {
        public SplashPresenterField() {
            super("splashPresenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            target.splashPresenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SplashActivity delegated) {
            // createPresenter reads appComponent, so initDependencies must have run before Moxy
            // asks for the presenter.
            return delegated.createPresenter();
        }
    }
}
