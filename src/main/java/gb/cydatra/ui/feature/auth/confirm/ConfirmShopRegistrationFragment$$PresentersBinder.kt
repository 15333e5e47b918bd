package gb.cydatra.ui.feature.auth.confirm

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ConfirmShopRegistrationFragment: one field, "presenter", with no tag, built
 * through the fragment's providePresenter and so taken from its client component.
 */
class `ConfirmShopRegistrationFragment$$PresentersBinder` : PresenterBinder<ConfirmShopRegistrationFragment>() {

    inner class PresenterFieldBinder : PresenterField<ConfirmShopRegistrationFragment>(
        "presenter", null, ConfirmShopRegistrationPresenter::class.java
    ) {
        override fun bind(target: ConfirmShopRegistrationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ConfirmShopRegistrationPresenter
        }

        override fun providePresenter(delegated: ConfirmShopRegistrationFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in ConfirmShopRegistrationFragment>> =
        arrayListOf(PresenterFieldBinder())
}
