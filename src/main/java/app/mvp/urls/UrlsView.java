/*
 * Moxy view contract that receives a list of URL strings for a browser.
 */
package app.mvp.urls;

import java.util.List;

import moxy.MvpView;

public interface UrlsView extends MvpView {
    void fetchUrlsForBrowser(List<String> urls);
}
