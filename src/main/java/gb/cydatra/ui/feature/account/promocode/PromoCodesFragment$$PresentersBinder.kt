/*
 * Connects PromoCodesFragment with PromoCodesPresenter through Moxy: the single field reported by
 * getPresenterFields has the fragment build the presenter when Moxy has none stored, and bind
 * writes the result into the fragment's presenter property.
 */
package gb.cydatra.ui.feature.account.promocode

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for PromoCodesFragment. It has one field, "presenter", with no tag, created through the
 * fragment's createPresenter.
 */
class `PromoCodesFragment$$PresentersBinder` : PresenterBinder<PromoCodesFragment>() {

    inner class PromoCodesFragmentPresenterField : PresenterField<PromoCodesFragment>(
        "presenter", null, PromoCodesPresenter::class.java) {

        override fun bind(target: PromoCodesFragment, presenter: MvpPresenter<*>) {
            // Fails with ClassCastException if the fragment's createPresenter yields another
            // presenter type.
            target.presenter = presenter as PromoCodesPresenter
        }

        override fun providePresenter(delegated: PromoCodesFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PromoCodesFragment>> {
        val fields = ArrayList<PresenterField<in PromoCodesFragment>>(1)
        fields.add(PromoCodesFragmentPresenterField())
        return fields
    }

}
