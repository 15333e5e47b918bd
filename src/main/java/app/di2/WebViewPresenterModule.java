/*
 * Offers a static helper that has the PresenterFactory component build a WebViewPresenter from a
 * WebViewInteractor, the client interactor and schedulers. WebViewInteractorFactory yields that
 * interactor type, and a null result is rejected.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.WebViewInteractor;
import gb.cydatra.ui.feature.webview.WebViewPresenter;

public abstract class WebViewPresenterModule implements dagger.internal.Factory<WebViewPresenter> {

    public static WebViewPresenter provideWebViewPresenter(
            PresenterFactory component,
            WebViewInteractor interactor,
            ClientInteractor clientInteractor,
            AppSchedulers scheduler
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createWebViewPresenter(interactor, clientInteractor, scheduler));
    }
}
