/*
 * Presenter for the registration container that declares no members beyond its constructor, so
 * none of the fragment's view methods are called from here.
 */
package gb.cydatra.ui.feature.auth.container

import app.di2.Schedulers2
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class RegistrationShopPresenter(
        private val clientInteractor: ClientInteractor,
        schedulerProvider: Schedulers2
) : RxPresenter<MvpView>(schedulerProvider) {


}
