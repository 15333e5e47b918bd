/*
 * Wires ReportPresenter into ReportFragment for Moxy: getPresenterFields lists one field,
 * providePresenter asks the fragment to build the presenter when Moxy keeps none for it, and bind
 * then stores it in the fragment.
 */
package gb.cydatra.ui.feature.account.report.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ReportFragment. It has one field, "presenter", with no tag, created through the
 * fragment's createPresenter.
 */
class `ReportFragment$$PresentersBinder` : PresenterBinder<ReportFragment>() {

    inner class ReportFragmentPresenterField : PresenterField<ReportFragment>(
        "presenter", null, ReportPresenter::class.java) {

        override fun bind(target: ReportFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReportPresenter
        }

        override fun providePresenter(delegated: ReportFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ReportFragment>> {
        // Sized for the one field it will hold.
        val fields = ArrayList<PresenterField<in ReportFragment>>(1)
        fields.add(ReportFragmentPresenterField())
        return fields
    }

}
