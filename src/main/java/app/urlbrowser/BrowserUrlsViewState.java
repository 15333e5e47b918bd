/*
 * Moxy view state for BrowserUrlsView. fetchUrls wraps the list in a FetchUrlsCommand and
 * registers it through viewCommands.beforeApply, so the command is kept even while no view is
 * attached. It then forwards the list to each attached view and calls afterApply.
 */
package app.urlbrowser;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BrowserUrlsViewState
    extends MvpViewState<BrowserUrlsView>
    implements BrowserUrlsView {

  @Override public void fetchUrls(List urls) {
    FetchUrlsCommand command = new FetchUrlsCommand(urls);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while (iterator.hasNext()) {
      BrowserUrlsView view = (BrowserUrlsView) iterator.next();
      view.fetchUrls(urls);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Holds the list reference unchanged; under AddToEndSingleStrategy a newer fetchUrls call
   * replaces this one for replay.
   */
  public class FetchUrlsCommand extends ViewCommand<BrowserUrlsView> {
    public final List urls;

    FetchUrlsCommand(List urls) {
      super("fetchUrlsForBrowser", AddToEndSingleStrategy.class);
      this.urls = urls;
    }

    public void callView(BrowserUrlsView view) {
      view.fetchUrls(this.urls);
    }

    @Override
    public void apply(BrowserUrlsView view) {
      this.callView((BrowserUrlsView) view);
    }
  }
}
