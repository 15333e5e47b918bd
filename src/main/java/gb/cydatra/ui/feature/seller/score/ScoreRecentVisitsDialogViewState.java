/*
 * Stands between the presenter and the attached score dialogs. Each call wraps its arguments in a
 * command, hands it to viewCommands, forwards the call to every attached view, and then reports
 * completion. Both commands name SkipStrategy, so a call made while no view is attached is
 * dropped, not kept for later views.
 */
package gb.cydatra.ui.feature.seller.score;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ScoreRecentVisitsDialogViewState extends MvpViewState<ScoreRecentVisitsDialogView>
        implements ScoreRecentVisitsDialogView {

    public class SetStateCommand extends ViewCommand<ScoreRecentVisitsDialogView> {

        public final ScoreRecentVisitsDialog.VisitState state;
        /**
         * Holds the argument given to setState, which the dialog uses as the row to scroll to.
         */
        public final int position;

        SetStateCommand(ScoreRecentVisitsDialog.VisitState state, int position) {
            super("setState", SkipStrategy.class);
            this.state = state;
            this.position = position;
        }


        @Override
        public void apply(ScoreRecentVisitsDialogView mvpView) {
            // apply replays the stored arguments on one view.
            mvpView.setState(state, position);
        }
    }

    @Override
    public void setState(ScoreRecentVisitsDialog.VisitState state, int position) {

        SetStateCommand command = new SetStateCommand(state, position);
        // beforeApply runs before the no-view check, so the strategy sees every command even when
        // no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScoreRecentVisitsDialogView view : views) {
            view.setState(state, position);
        }

        // afterApply is reached only when at least one attached view received the call.
        viewCommands.afterApply(command);
    }

    public class DoActionCommand extends ViewCommand<ScoreRecentVisitsDialogView> {

        public final ScoreRecentVisitsDialog.VisitState action;

        DoActionCommand(ScoreRecentVisitsDialog.VisitState action) {
            super("doAction", SkipStrategy.class);
            this.action = action;
        }


        @Override
        public void apply(ScoreRecentVisitsDialogView mvpView) {
            mvpView.doAction(action);
        }
    }

    @Override
    public void doAction(ScoreRecentVisitsDialog.VisitState action) {

        DoActionCommand command = new DoActionCommand(action);
        // Same order as setState: strategy first, then an early return if no view is attached,
        // then delivery and afterApply.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScoreRecentVisitsDialogView view : views) {
            view.doAction(action);
        }

        viewCommands.afterApply(command);
    }
}
