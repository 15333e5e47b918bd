package gb.cydatra.ui.feature.auth.registration

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for InputShopDataIndividualFragment: one field, "presenter", with no tag, built
 * through the fragment's providePresenter and so taken from its client component.
 */
class `InputShopDataIndividualFragment$$PresentersBinder` : PresenterBinder<InputShopDataIndividualFragment>() {

    inner class PresenterFieldBinder : PresenterField<InputShopDataIndividualFragment>(
        "presenter", null, InputShopDataPresenter::class.java
    ) {
        override fun bind(target: InputShopDataIndividualFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InputShopDataPresenter
        }

        override fun providePresenter(delegated: InputShopDataIndividualFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in InputShopDataIndividualFragment>> =
        arrayListOf(PresenterFieldBinder())
}
