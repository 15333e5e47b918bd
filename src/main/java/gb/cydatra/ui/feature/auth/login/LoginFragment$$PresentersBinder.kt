/*
 * Connects LoginFragment's presenter field to Moxy: the field binder supplies a new LoginPresenter
 * and assigns the instance Moxy provides.
 */
package gb.cydatra.ui.feature.auth.login

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {
    inner class PresenterFieldBinder : PresenterField<LoginFragment>("presenter", null, LoginPresenter::class.java) {
        override fun bind(target: LoginFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LoginPresenter
        }

        /**
         * Delegates to createPresenter, so setupComponent must already have run.
         */
        override fun providePresenter(delegated: LoginFragment): MvpPresenter<*> = delegated.createPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in LoginFragment>> = arrayListOf(PresenterFieldBinder())
}
