/*
 * Connects RatingsOrderTypeBottomSheetFragment to Moxy through one PresenterField registered as
 * "presenter": Moxy asks it to create the presenter through the fragment's buildPresenter, then to
 * assign the presenter it holds to the fragment's presenter field, cast to
 * RatingsOrderTypePresenter.
 */
package gb.cydatra.ui.feature.good.rating.order

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RatingsOrderTypeBottomSheetFragment$$PresentersBinder` :
    PresenterBinder<RatingsOrderTypeBottomSheetFragment>() {
    inner class PresenterFieldBinding() : PresenterField<RatingsOrderTypeBottomSheetFragment>(
        "presenter", null, RatingsOrderTypePresenter::class.java
    ) {
        override fun bind(
            target: RatingsOrderTypeBottomSheetFragment, presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as RatingsOrderTypePresenter
        }

        override fun providePresenter(delegated: RatingsOrderTypeBottomSheetFragment): MvpPresenter<*> {
            // buildPresenter reads clientComponent, so the fragment's initPresenter must already
            // have run.
            return delegated.buildPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RatingsOrderTypeBottomSheetFragment>> =
        arrayListOf<PresenterField<in RatingsOrderTypeBottomSheetFragment>>(
            PresenterFieldBinding())
}
