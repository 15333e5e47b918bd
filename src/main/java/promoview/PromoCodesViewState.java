/*
 * Each call is recorded as a Moxy command and then delivered to any attached views. Progress,
 * hide-progress, empty state and the list use AddToEndSingleStrategy: each kind keeps only its
 * latest call, and a view that attaches later replays them in the order they were last issued.
 * Errors and the copied-promo message use OneExecutionStateStrategy, so each is delivered once,
 * now or on the next attach, and then dropped.
 */
package promoview;

import gb.cydatra.model.api.response.UserPromoCode;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PromoCodesViewState extends MvpViewState<PromoCodesView> implements PromoCodesView {
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Recording happens before the view check, so the command is queued even when no screen is
        // attached.
        viewCommands.beforeApply(command);
        // With no view, afterApply waits until the command is replayed on attach.
        if (hasNotView()) return;
        for (PromoCodesView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<PromoCodesView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodesView view) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PromoCodesView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * showProgress and hideProgress are separate commands, so both can stay queued. Example:
     * showProgress, hideProgress, showProgress leaves hideProgress then showProgress, so a view
     * attaching then ends with progress shown.
     */
    public class HideProgressCommand extends ViewCommand<PromoCodesView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodesView view) {
            view.hideProgress();
        }
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PromoCodesView view : views) {
            view.showEmpty();
        }
        viewCommands.afterApply(command);
    }

    public class ShowEmptyCommand extends ViewCommand<PromoCodesView> {
        ShowEmptyCommand() {
            super("showEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodesView view) {
            view.showEmpty();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PromoCodesView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PromoCodesView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // Unlike the progress and list commands, an error is one-shot: it is not replayed to
            // views that attach after it was delivered.
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PromoCodesView view) {
            view.showError(throwable);
        }
    }

    @Override
    public void showCopiedPromo(String promo) {
        ShowCopiedPromoCommand command = new ShowCopiedPromoCommand(promo);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PromoCodesView view : views) {
            view.showCopiedPromo(promo);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCopiedPromoCommand extends ViewCommand<PromoCodesView> {
        public final String promo;

        ShowCopiedPromoCommand(String promo) {
            super("showCopiedPromo", OneExecutionStateStrategy.class);
            this.promo = promo;
        }

        @Override
        public void apply(PromoCodesView view) {
            view.showCopiedPromo(promo);
        }
    }

    @Override
    public void showPromoCodes(List<UserPromoCode> promoCodes, int selectedPosition) {
        ShowPromoCodesCommand command = new ShowPromoCodesCommand(promoCodes, selectedPosition);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PromoCodesView view : views) {
            view.showPromoCodes(promoCodes, selectedPosition);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPromoCodesCommand extends ViewCommand<PromoCodesView> {
        /**
         * The command keeps the caller's list object, not a copy.
         */
        public final List<UserPromoCode> promoCodes;
        public final int selectedPosition;

        ShowPromoCodesCommand(List<UserPromoCode> promoCodes, int selectedPosition) {
            // showEmpty and showPromoCodes do not replace each other; once both are queued, a new
            // view receives whichever was issued last at the end of its replay.
            super("showPromoCodes", AddToEndSingleStrategy.class);
            this.promoCodes = promoCodes;
            // selectedPosition is stored exactly as passed, with no range check here.
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(PromoCodesView view) {
            view.showPromoCodes(promoCodes, selectedPosition);
        }
    }

}
