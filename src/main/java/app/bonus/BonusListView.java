package app.bonus;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The gifts (bonus) list: the loader while the page loads, the list, and a failed load. Calls reach
 * views through BonusListViewState.
 */
public interface BonusListView extends MvpView {

    /** Shows the loader in place of the list. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyState();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoadError(Throwable e);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showBonusList(List data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable e);
}
