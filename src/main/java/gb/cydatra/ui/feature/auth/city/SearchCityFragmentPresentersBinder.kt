/*
 * Links SearchCityFragment's presenter field to Moxy. One PresenterField named "presenter", with a
 * null tag and the type SearchCityPresenter, gets its instance from the fragment's
 * providePresenter. bind then writes it into the lateinit field the fragment uses in onCreate.
 */
package gb.cydatra.ui.feature.auth.city

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SearchCityFragment$$PresentersBinder` : PresenterBinder<SearchCityFragment>() {

    inner class SearchCityPresenterField : PresenterField<SearchCityFragment>(
        "presenter", null, SearchCityPresenter::class.java
    ) {

        override fun bind(target: SearchCityFragment, presenter: MvpPresenter<*>) {
            // The cast relies on this field only receiving the SearchCityPresenter made for it.
            target.presenter = presenter as SearchCityPresenter
        }

        override fun providePresenter(delegated: SearchCityFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SearchCityFragment>> {
        // Capacity one matches the single injected field.
        val fields = ArrayList<PresenterField<in SearchCityFragment>>(1)
        fields.add(SearchCityPresenterField())
        return fields
    }

}
