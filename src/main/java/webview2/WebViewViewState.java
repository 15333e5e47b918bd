/*
 * Moxy view state for WebViewView. Each call becomes a command queued with
 * viewCommands.beforeApply. If views are attached, the call is then applied to each one and
 * followed by afterApply. With no view attached, the method returns early and the command waits
 * for the next attach.
 */
package webview2;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WebViewViewState extends MvpViewState<WebViewView> implements WebViewView {
    @Override
    public void loadUrls(List<String> urls) {
        LoadUrlsCommand command = new LoadUrlsCommand(urls);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (WebViewView view : views) {
            view.loadUrls(urls);
        }
        viewCommands.afterApply(command);
    }

    public class LoadUrlsCommand extends ViewCommand<WebViewView> {
        public final List<String> urls;

        LoadUrlsCommand(List<String> urls) {
            // AddToEndSingleStrategy keeps only the latest list, because a new loadUrls call
            // replaces the earlier command with the same tag.
            super("loadUrls", AddToEndSingleStrategy.class);
            this.urls = urls;
        }

        @Override
        public void apply(WebViewView view) {
            view.loadUrls(urls);
        }
    }

    @Override
    public void loadShopUrl(String shopUrl) {
        LoadShopUrlCommand command = new LoadShopUrlCommand(shopUrl);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (WebViewView view : views) {
            view.loadShopUrl(shopUrl);
        }
        viewCommands.afterApply(command);
    }

    public class LoadShopUrlCommand extends ViewCommand<WebViewView> {
        public final String shopUrl;

        LoadShopUrlCommand(String shopUrl) {
            // Removed by afterApply after the first delivery, so reattaching does not load the
            // page again. A call made while no view is attached is delivered on the next attach.
            super("loadShopUrl", OneExecutionStateStrategy.class);
            this.shopUrl = shopUrl;
        }

        @Override
        public void apply(WebViewView view) {
            view.loadShopUrl(shopUrl);
        }
    }

}
