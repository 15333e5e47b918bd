/*
 * Gives Moxy one presenter field for ReportListFragment, named "presenter", with a null tag and
 * the type ReportListPresenter. providePresenter gets a new instance from the fragment's
 * createPresenter, and bind assigns it to the fragment's lateinit property. Both casts throw if
 * they receive an object of another type.
 */
package gb.cydatra.ui.feature.account.report.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReportListFragment$$PresentersBinder` : PresenterBinder<ReportListFragment?>() {
  inner class PresenterFieldBinder : PresenterField<ReportListFragment?>("presenter", null, ReportListPresenter::class.java) {
    override fun bind(`object`: ReportListFragment?, presenter: MvpPresenter<*>) {
      setPresenterOn(`object` as ReportListFragment, presenter)
    }

    override fun providePresenter(`object`: ReportListFragment?): MvpPresenter<*> {
      return createPresenterFor(`object` as ReportListFragment)
    }

    fun setPresenterOn(`object`: ReportListFragment, presenter: MvpPresenter<*>) {
      `object`.presenter = presenter as ReportListPresenter
    }

    fun createPresenterFor(`object`: ReportListFragment): MvpPresenter<*> {
      return `object`.createPresenter()
    }
  }

  /**
   * Each call returns a new list that holds one field binder.
   */
  override fun getPresenterFields(): ArrayList<PresenterField<in ReportListFragment?>>? {
    return ArrayList(listOf(
            PresenterFieldBinder()))
  }
}
