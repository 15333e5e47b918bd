/*
 * Connects ProfileFragment's presenter field to Moxy. getPresenterFields lists a single field,
 * Moxy obtains its instance through providePresenter, which calls the fragment's own
 * providePresenter, and bind stores it in the fragment's presenter property.
 */
package gb.cydatra.ui.feature.account.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> = arrayListOf(
        ProfilePresenterField(),
    )

    inner class ProfilePresenterField : PresenterField<ProfileFragment>(
        "presenter",
        null,
        ProfilePresenter::class.java,
    ) {
        override fun bind(
            delegated: ProfileFragment,
            presenter: MvpPresenter<*>,
        ) {
            this.setPresenter(delegated, presenter)
        }

        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> =
            this.createPresenter(delegated)

        fun setPresenter(
            delegated: ProfileFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws ClassCastException if Moxy supplies any presenter that is not a
            // ProfilePresenter.
            delegated.presenter = presenter as ProfilePresenter
        }

        fun createPresenter(delegated: ProfileFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
