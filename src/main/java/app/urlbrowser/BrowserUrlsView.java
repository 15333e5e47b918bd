/*
 * Moxy view that receives a list of URL strings; only the latest call is kept for replay.
 */
package app.urlbrowser;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BrowserUrlsView extends MvpView {
  /**
   * Прогрузить набор сылок
   * */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void fetchUrls(List<String> urls);
}
