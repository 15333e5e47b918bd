package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.WebViewInteractor;
import gb.cydatra.ui.feature.webview.WebViewPresenter;

public abstract class WebViewPresenterModule implements l5.b_2<WebViewPresenter> {

    /**
     * Takes a WebViewInteractor, which WebViewInteractorFactory also obtains from a
     * PresenterFactory, plus the client interactor and schedulers.
     */
    public static WebViewPresenter provideWebViewPresenter(
            PresenterFactory component,
            WebViewInteractor interactor,
            ClientInteractor clientInteractor,
            AppSchedulers scheduler
    ) {
        return l5.d_2.d(component.webViewPresenter(interactor, clientInteractor, scheduler));
    }
}
