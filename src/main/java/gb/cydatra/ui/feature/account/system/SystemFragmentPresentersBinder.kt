/*
 * Links SystemFragment's presenter field to Moxy. One PresenterField named "presenter", with a
 * null tag and the type SystemPresenter, gets its instance from the fragment's providePresenter,
 * and bind then writes that instance into the fragment.
 */
package gb.cydatra.ui.feature.account.system

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SystemFragment$$PresentersBinder` : PresenterBinder<SystemFragment>() {

    inner class SystemFragmentPresenterField : PresenterField<SystemFragment>(
        "presenter", null, SystemPresenter::class.java) {

        override fun bind(target: SystemFragment, presenter: MvpPresenter<*>) {
            // The cast relies on this field only receiving the SystemPresenter made for it.
            target.presenter = presenter as SystemPresenter
        }

        override fun providePresenter(delegated: SystemFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SystemFragment>> {
        // Capacity one matches the single injected field.
        val fields = ArrayList<PresenterField<in SystemFragment>>(1)
        fields.add(SystemFragmentPresenterField())
        return fields
    }

}
