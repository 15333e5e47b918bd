/*
 * Tells Moxy how to create and attach the fragment's presenter: getPresenterFields returns a
 * single descriptor for the field tagged "presenter" of type RateGoodsPresenter. providePresenter
 * delegates to the fragment's createPresenter, and bind casts the instance back and stores it in
 * the fragment's presenter field.
 */
package gb.cydatra.ui.feature.good.rating.rate

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RateGoodsFragment$$PresentersBinder` : PresenterBinder<RateGoodsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RateGoodsFragment>> {
        val presenters = ArrayList<PresenterField<in RateGoodsFragment>>(1).also {
            it.add(PresenterFieldBinder())
        }
        return presenters
    }

    inner class PresenterFieldBinder : PresenterField<RateGoodsFragment>(
        /** Field tag from {@link InjectPresenter}.*/
        "presenter", null, RateGoodsPresenter::class.java
    ) {

        override fun bind(
            `object`: RateGoodsFragment, presenter: MvpPresenter<*>
        ) {
            `object`.presenter = presenter as RateGoodsPresenter
        }

        override fun providePresenter(
            `object`: RateGoodsFragment
        ): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }
}
