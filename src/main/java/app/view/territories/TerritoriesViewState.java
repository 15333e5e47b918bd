/*
 * Forwards each TerritoriesView call to attached views through Moxy commands and queues it when
 * none is attached. Every command uses OneExecutionStateStrategy, so each call is delivered once
 * and then forgotten: a command waits in the queue only until a view receives it. Each method
 * builds its command, records it with beforeApply, and returns if no view is attached; otherwise
 * it calls every view and afterApply drops the command.
 */
package app.view.territories;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TerritoriesViewState extends MvpViewState implements TerritoriesView {

    public class ShowTerritoriesCommand extends ViewCommand {
        /**
         * Holds the caller's list reference, not a copy.
         */
        public final List territories;

        ShowTerritoriesCommand(List territories) {
            // Example: showTerritories called with no view attached is queued, and the first view
            // to attach gets the list and the command is dropped. A later reattach shows nothing
            // unless showTerritories is called again.
            super("showTerritories", OneExecutionStateStrategy.class);
            this.territories = territories;
        }

        public void dispatch(TerritoriesView territoriesView) {
            territoriesView.showTerritories(this.territories);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((TerritoriesView) view);
        }
    }

    public class ShowTerritoryErrorCommand extends ViewCommand {
        ShowTerritoryErrorCommand() {
            super("showTerritoryError", OneExecutionStateStrategy.class);
        }

        public void dispatch(TerritoriesView territoriesView) {
            territoriesView.showTerritoryError();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((TerritoriesView) view);
        }
    }

    public class ShowLoadingCommand extends ViewCommand {
        ShowLoadingCommand() {
            // After showLoading then hideLoading with no view attached, a view that attaches runs
            // both in that order, and then both are removed.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void dispatch(TerritoriesView territoriesView) {
            territoriesView.showLoading();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((TerritoriesView) view);
        }
    }

    public class HideLoadingCommand extends ViewCommand {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void dispatch(TerritoriesView territoriesView) {
            territoriesView.hideLoading();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((TerritoriesView) view);
        }
    }

    @Override
    public void showTerritoryError() {
        ShowTerritoryErrorCommand showTerritoryErrorCommand = new ShowTerritoryErrorCommand();
        // Recorded before the view check, so an error raised while no view is attached still
        // reaches the next view to attach, once.
        viewCommands.beforeApply(showTerritoryErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            TerritoriesView territoriesView = (TerritoriesView) iterator.next();
            territoriesView.showTerritoryError();
        }
        viewCommands.afterApply(showTerritoryErrorCommand);
    }

    @Override // app.view.territories.TerritoriesView
    public void showTerritories(List list) {
        ShowTerritoriesCommand showTerritoriesCommand = new ShowTerritoriesCommand(list);
        viewCommands.beforeApply(showTerritoriesCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            TerritoriesView territoriesView = (TerritoriesView) iterator.next();
            territoriesView.showTerritories(list);
        }
        viewCommands.afterApply(showTerritoriesCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            TerritoriesView territoriesView = (TerritoriesView) iterator.next();
            territoriesView.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            TerritoriesView territoriesView = (TerritoriesView) iterator.next();
            territoriesView.hideLoading();
        }
        // Removes the command from the queue, so a view that attaches afterwards does not get the
        // hide again.
        viewCommands.afterApply(hideLoadingCommand);
    }
}
