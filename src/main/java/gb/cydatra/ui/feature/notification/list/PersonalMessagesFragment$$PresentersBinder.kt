/*
 * Lets Moxy fill the fragment's single presenter field, named presenter and with no tag. Instances
 * come from the fragment's providePresenter, and bind casts and stores them.
 */
package gb.cydatra.ui.feature.notification.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `PersonalMessagesFragment$$PresentersBinder` : PresenterBinder<PersonalMessagesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PersonalMessagesFragment>> =
        mutableListOf(PresenterFieldBinding())

    open inner class PresenterFieldBinding : PresenterField<PersonalMessagesFragment>("presenter", null,
        PersonalMessagesPresenter::class.java) {

        override fun bind(target: PersonalMessagesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PersonalMessagesPresenter
        }

        // Depends on setupComponent having set clientComponent first, since reading an unset
        // lateinit throws.
        override fun providePresenter(delegateTarget: PersonalMessagesFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
