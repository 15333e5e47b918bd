package webview2;

import java.util.List;

import moxy.MvpView;

/**
 * Calls on this view go through WebViewViewState: the browser URLs are kept for views that attach later, a page to open is loaded once.
 */
public interface WebViewView extends MvpView {

    void loadUrls(List<String> urls);

    void loadShopUrl(String shopUrl);
}
