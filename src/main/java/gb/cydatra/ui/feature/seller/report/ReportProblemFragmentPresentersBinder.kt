/*
 * Connects the fragment's presenter property to Moxy. providePresenter asks the fragment's
 * createPresenter for an instance, and bind writes the resulting presenter back into that
 * property. getPresenterFields reports this as the single presenter field, named "presenter" and
 * with no tag.
 */
package gb.cydatra.ui.feature.seller.report

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReportProblemFragment$$PresentersBinder` : PresenterBinder<ReportProblemFragment>() {

    inner class PresenterFieldBinder : PresenterField<ReportProblemFragment>(
            "presenter",
            null,
            ReportProblemPresenter::class.java
    ) {
        override fun bind(target: ReportProblemFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReportProblemPresenter
        }

        override fun providePresenter(target: ReportProblemFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }


    override fun getPresenterFields(): MutableList<PresenterField<in ReportProblemFragment>> {

        val presenterList: MutableList<PresenterField<in ReportProblemFragment>> = java.util.ArrayList(1)
        presenterList.add(PresenterFieldBinder())
        return presenterList
    }

}
