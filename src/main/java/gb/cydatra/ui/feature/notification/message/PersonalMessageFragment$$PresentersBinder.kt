/*
 * Lets Moxy put a presenter into PersonalMessageFragment's "presenter" field. Moxy reads the list
 * of fields, gets an instance from providePresenter and assigns it with bind.
 */
package gb.cydatra.ui.feature.notification.message

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for PersonalMessageFragment. It has one field, "presenter", with no tag, created through the
 * fragment's createPresenter.
 */
class `PersonalMessageFragment$$PresentersBinder` : PresenterBinder<PersonalMessageFragment>() {

    inner class PersonalMessageFragmentPresenterField : PresenterField<PersonalMessageFragment>(
        "presenter", null, PersonalMessagePresenter::class.java) {

        /**
         * The cast fails if anything but a PersonalMessagePresenter is passed.
         */
        override fun bind(target: PersonalMessageFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PersonalMessagePresenter
        }

        /**
         * The fragment makes the presenter, not a no-argument constructor.
         */
        override fun providePresenter(delegated: PersonalMessageFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PersonalMessageFragment>> {
        // Capacity 1 for the single field.
        val fields = ArrayList<PresenterField<in PersonalMessageFragment>>(1)
        fields.add(PersonalMessageFragmentPresenterField())
        return fields
    }

}
