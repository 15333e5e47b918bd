/*
 * Lets Moxy manage PersonalDataFragment's presenter: Moxy reads the field list from
 * getPresenterFields, calls providePresenter when it holds no presenter for that field, and passes
 * the result to bind, which sets the fragment's property.
 */
package gb.cydatra.ui.feature.account.personal

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for PersonalDataFragment. It has one field, "presenter", with no tag, created through the
 * fragment's createPresenter.
 */
class `PersonalDataFragment$$PresentersBinder` : PresenterBinder<PersonalDataFragment>() {

    inner class PersonalDataFragmentPresenterField : PresenterField<PersonalDataFragment>(
        "presenter", null, PersonalDataPresenter::class.java) {

        override fun bind(target: PersonalDataFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if createPresenter returns another presenter
            // type.
            target.presenter = presenter as PersonalDataPresenter
        }

        override fun providePresenter(delegated: PersonalDataFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PersonalDataFragment>> {
        val fields = ArrayList<PresenterField<in PersonalDataFragment>>(1)
        fields.add(PersonalDataFragmentPresenterField())
        return fields
    }

}
