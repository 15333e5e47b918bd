package app.bonus;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of BonusListView. Each call is recorded as a command under its strategy and then
 * forwarded to every attached view, so views attaching later get the queued commands replayed. The
 * loader, the list and the failed load share one tag, so only the latest of them is replayed.
 */
public class BonusListViewState extends MvpViewState<BonusListView> implements BonusListView {

    @Override
    public void showEmptyState() {
        execute(new Command("state", AddToEndSingleStrategy.class) {
            @Override
            public void apply(BonusListView view) {
                view.showEmptyState();
            }
        });
    }

    @Override
    public void showLoadError(final Throwable e) {
        execute(new Command("state", AddToEndSingleStrategy.class) {
            @Override
            public void apply(BonusListView view) {
                view.showLoadError(e);
            }
        });
    }

    @Override
    public void showBonusList(final List data) {
        execute(new Command("state", AddToEndSingleStrategy.class) {
            @Override
            public void apply(BonusListView view) {
                view.showBonusList(data);
            }
        });
    }

    @Override
    public void showError(final Throwable e) {
        execute(new Command("showError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(BonusListView view) {
                view.showError(e);
            }
        });
    }

    private void execute(Command command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BonusListView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    abstract static class Command extends ViewCommand<BonusListView> {
        Command(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }
    }
}
