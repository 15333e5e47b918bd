/*
 * Records calls made to a Moxy MVP screen and forwards them to each attached AppView. Each AppView
 * method here wraps its arguments in a ViewCommand subclass and passes it to the inherited
 * viewCommands queue through beforeApply. If any view is attached, it then calls the same method
 * on every view and finishes with afterApply. The strategy named in each command decides what is
 * replayed to views that attach later. AddToEndSingleStrategy keeps state such as loading flags
 * and counters, and OneExecutionStateStrategy holds navigation, sharing, dialogs and restart only
 * until they have run once.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements AppView itself, so a presenter calls it exactly as it would call a view; views and
 * viewCommands are inherited from MvpViewState.
 */
public class AppViewState extends MvpViewState<AppView> implements AppView {

    /**
     * Under AddToEndSingleStrategy a new instance removes any queued command of the same class and
     * joins the end of the queue, so only the latest showLoading survives for replay.
     */
    public class ShowLoadingCommand extends ViewCommand<AppView> {
        ShowLoadingCommand() {
            // The first argument is the command's tag and the second picks the queue strategy;
            // changing the strategy changes whether and how often the call reaches views that
            // attach later.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.showLoading();
        }
    }

    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Recorded before the view check, so the call is kept even with no view attached and can
        // be replayed once one attaches.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and afterApply is skipped, leaving the
        // command queued for the next view.
        if(hasNotView()) return;

        // Views present now receive the call directly rather than through the command's apply.
        for(AppView view: views) view.showLoading();

        // Lets the strategy finish with the delivered command; AddToEndSingleStrategy keeps it
        // queued, OneExecutionStateStrategy removes it.
        viewCommands.afterApply(command);
    }


    /**
     * Separate class from ShowLoadingCommand, so both can sit in the queue, and each call moves
     * its own command to the end. Example: showLoading, hideLoading, showLoading leaves
     * hideLoading then showLoading queued, so a reattached view ends with loading shown.
     */
    public class HideLoadingCommand extends ViewCommand<AppView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Follows the same record, check, deliver and finish order as showLoading.
     */
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.hideLoading();

        viewCommands.afterApply(command);
    }


    /**
     * The number is kept in a final field, so the value passed at call time is the one replayed; a
     * later call replaces this command, so only the last number is restored.
     */
    public class SetPhoneNumberCommand extends ViewCommand<AppView> {
        public final String phoneNumber;

        SetPhoneNumberCommand(String phoneNumber) {
            super("setPhoneNumber", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.setPhoneNumber(phoneNumber);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        SetPhoneNumberCommand command = new SetPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(command);

        // A null number is not checked; it is queued and forwarded exactly as given.
        if(hasNotView()) return;

        for(AppView view: views) view.setPhoneNumber(phoneNumber);

        viewCommands.afterApply(command);
    }


    /**
     * Takes no arguments, so repeated calls collapse to a single queued entry.
     */
    public class ShowIndividualProfileCommand extends ViewCommand<AppView> {
        ShowIndividualProfileCommand() {
            super("showIndividualProfile", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.showIndividualProfile();
        }
    }

    public void showIndividualProfile() {
        ShowIndividualProfileCommand command = new ShowIndividualProfileCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.showIndividualProfile();

        viewCommands.afterApply(command);
    }


    /**
     * OneExecutionStateStrategy keeps the share request only until a view has run it, so a view
     * that attaches after delivery does not share again.
     */
    public class ShareAppCommand extends ViewCommand<AppView> {
        public final String text;

        ShareAppCommand(String text) {
            super("shareApp", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.shareApp(text);
        }
    }

    /**
     * With no view attached, the text waits in the queue and the share runs when a view attaches;
     * otherwise it runs now and afterApply drops it.
     */
    public void shareApp(String text) {
        ShareAppCommand command = new ShareAppCommand(text);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.shareApp(text);

        viewCommands.afterApply(command);
    }


    /**
     * Counterpart of ShareAppCommand without text; as separate classes, each is queued and dropped
     * independently.
     */
    public class ShareAppWithDefaultTextCommand extends ViewCommand<AppView> {
        ShareAppWithDefaultTextCommand() {
            super("shareAppWithDefaultText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.shareAppWithDefaultText();
        }
    }

    public void shareAppWithDefaultText() {
        ShareAppWithDefaultTextCommand command = new ShareAppWithDefaultTextCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.shareAppWithDefaultText();

        viewCommands.afterApply(command);
    }


    /**
     * Tracked apart from the main loading commands, so the share indicator and the main indicator
     * are restored independently.
     */
    public class ShowShareLoadingCommand extends ViewCommand<AppView> {
        ShowShareLoadingCommand() {
            super("showShareLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.showShareLoading();
        }
    }

    public void showShareLoading() {
        ShowShareLoadingCommand command = new ShowShareLoadingCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.showShareLoading();

        viewCommands.afterApply(command);
    }


    /**
     * Paired with ShowShareLoadingCommand; whichever was called last ends up last in the queue and
     * decides the replayed state.
     */
    public class HideShareLoadingCommand extends ViewCommand<AppView> {
        HideShareLoadingCommand() {
            super("hideShareLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.hideShareLoading();
        }
    }

    public void hideShareLoading() {
        HideShareLoadingCommand command = new HideShareLoadingCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.hideShareLoading();

        viewCommands.afterApply(command);
    }


    /**
     * Keeps only the latest title for replay; setting a new one removes the earlier command.
     */
    public class SetShareTitleCommand extends ViewCommand<AppView> {
        public final String title;

        SetShareTitleCommand(String title) {
            super("setShareTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.setShareTitle(title);
        }
    }

    public void setShareTitle(String title) {
        SetShareTitleCommand command = new SetShareTitleCommand(title);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.setShareTitle(title);

        viewCommands.afterApply(command);
    }


    /**
     * Navigation uses OneExecutionStateStrategy, so a view that reattaches after delivery is not
     * sent to the review screen again.
     */
    public class NavigateToReviewAppCommand extends ViewCommand<AppView> {
        NavigateToReviewAppCommand() {
            super("navigateToReviewApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToReviewApp();
        }
    }

    public void navigateToReviewApp() {
        NavigateToReviewAppCommand command = new NavigateToReviewAppCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToReviewApp();

        viewCommands.afterApply(command);
    }


    /**
     * Same one-shot navigation pattern as NavigateToReviewAppCommand.
     */
    public class NavigateToPromoCodesCommand extends ViewCommand<AppView> {
        NavigateToPromoCodesCommand() {
            super("navigateToPromoCodes", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToPromoCodes();
        }
    }

    public void navigateToPromoCodes() {
        NavigateToPromoCodesCommand command = new NavigateToPromoCodesCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToPromoCodes();

        viewCommands.afterApply(command);
    }


    /**
     * The count is captured at call time; setPromoCount(3) then setPromoCount(5) leaves one queued
     * command holding 5.
     */
    public class SetPromoCountCommand extends ViewCommand<AppView> {
        public final int promoCount;

        SetPromoCountCommand(int promoCount) {
            super("setPromoCount", AddToEndSingleStrategy.class);
            this.promoCount = promoCount;
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.setPromoCount(promoCount);
        }
    }

    public void setPromoCount(int promoCount) {
        SetPromoCountCommand command = new SetPromoCountCommand(promoCount);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.setPromoCount(promoCount);

        viewCommands.afterApply(command);
    }


    /**
     * Separate class from SetPromoCountCommand, so both stay queued in call order;
     * setPromoCount(5) then hidePromoCount replays the count 5 and then the hide.
     */
    public class HidePromoCountCommand extends ViewCommand<AppView> {
        HidePromoCountCommand() {
            super("hidePromoCount", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.hidePromoCount();
        }
    }

    public void hidePromoCount() {
        HidePromoCountCommand command = new HidePromoCountCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.hidePromoCount();

        viewCommands.afterApply(command);
    }


    /**
     * One-shot navigation; a pending command survives only while no view has received it.
     */
    public class NavigateToOrderHistoryCommand extends ViewCommand<AppView> {
        NavigateToOrderHistoryCommand() {
            super("navigateToOrderHistory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToOrderHistory();
        }
    }

    public void navigateToOrderHistory() {
        NavigateToOrderHistoryCommand command = new NavigateToOrderHistoryCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToOrderHistory();

        viewCommands.afterApply(command);
    }


    /**
     * One-shot navigation, removed by afterApply once delivered to attached views.
     */
    public class NavigateToSystemScreenCommand extends ViewCommand<AppView> {
        NavigateToSystemScreenCommand() {
            super("navigateToSystemScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToSystemScreen();
        }
    }

    public void navigateToSystemScreen() {
        NavigateToSystemScreenCommand command = new NavigateToSystemScreenCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToSystemScreen();

        viewCommands.afterApply(command);
    }


    /**
     * One-shot navigation with the same queue behaviour as the other navigate commands.
     */
    public class NavigateToNotificationsCommand extends ViewCommand<AppView> {
        NavigateToNotificationsCommand() {
            super("navigateToNotifications", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToNotifications();
        }
    }

    public void navigateToNotifications() {
        NavigateToNotificationsCommand command = new NavigateToNotificationsCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToNotifications();

        viewCommands.afterApply(command);
    }


    /**
     * One-shot navigation; if no view is attached, it runs once on the next attach.
     */
    public class NavigateToReportsCommand extends ViewCommand<AppView> {
        NavigateToReportsCommand() {
            super("navigateToReports", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToReports();
        }
    }

    public void navigateToReports() {
        NavigateToReportsCommand command = new NavigateToReportsCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToReports();

        viewCommands.afterApply(command);
    }


    /**
     * One-shot navigation, delivered at most once per call through the queue.
     */
    public class NavigateToBuyRulesCommand extends ViewCommand<AppView> {
        NavigateToBuyRulesCommand() {
            super("navigateToBuyRules", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToBuyRules();
        }
    }

    public void navigateToBuyRules() {
        NavigateToBuyRulesCommand command = new NavigateToBuyRulesCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToBuyRules();

        viewCommands.afterApply(command);
    }


    /**
     * The dialog request is one-shot: with no view attached it waits in the queue and is shown
     * once when a view attaches.
     */
    public class ShowCheckPasswordDialogCommand extends ViewCommand<AppView> {
        ShowCheckPasswordDialogCommand() {
            super("showCheckPasswordDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.showCheckPasswordDialog();
        }
    }

    public void showCheckPasswordDialog() {
        ShowCheckPasswordDialogCommand command = new ShowCheckPasswordDialogCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.showCheckPasswordDialog();

        viewCommands.afterApply(command);
    }


    /**
     * The confirmation is delivered once and is not replayed to views that attach after it has
     * run.
     */
    public class OnClearCacheSuccessCommand extends ViewCommand<AppView> {
        OnClearCacheSuccessCommand() {
            super("onClearCacheSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.onClearCacheSuccess();
        }
    }

    public void onClearCacheSuccess() {
        OnClearCacheSuccessCommand command = new OnClearCacheSuccessCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.onClearCacheSuccess();

        viewCommands.afterApply(command);
    }


    /**
     * One-shot navigation, following the same pattern as the other navigate commands.
     */
    public class NavigateToPersonalDataCommand extends ViewCommand<AppView> {
        NavigateToPersonalDataCommand() {
            super("navigateToPersonalData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.navigateToPersonalData();
        }
    }

    public void navigateToPersonalData() {
        NavigateToPersonalDataCommand command = new NavigateToPersonalDataCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.navigateToPersonalData();

        viewCommands.afterApply(command);
    }


    /**
     * Holds a long count; only the latest value stays queued for replay.
     */
    public class SetPersonalMessagesCountCommand extends ViewCommand<AppView> {
        public final long personalMessagesCount;

        SetPersonalMessagesCountCommand(long personalMessagesCount) {
            super("setPersonalMessagesCount", AddToEndSingleStrategy.class);
            this.personalMessagesCount = personalMessagesCount;
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.setPersonalMessagesCount(personalMessagesCount);
        }
    }

    public void setPersonalMessagesCount(long personalMessagesCount) {
        SetPersonalMessagesCountCommand command = new SetPersonalMessagesCountCommand(personalMessagesCount);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.setPersonalMessagesCount(personalMessagesCount);

        viewCommands.afterApply(command);
    }


    /**
     * The flag is captured per call; showEmptyFieldsIcon(true) followed by
     * showEmptyFieldsIcon(false) leaves one command holding false, so a reattached view hides the
     * icon.
     */
    public class ShowEmptyFieldsIconCommand extends ViewCommand<AppView> {
        public final boolean visible;

        ShowEmptyFieldsIconCommand(boolean visible) {
            super("showEmptyFieldsIcon", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.showEmptyFieldsIcon(visible);
        }
    }

    public void showEmptyFieldsIcon(boolean visible) {
        ShowEmptyFieldsIconCommand command = new ShowEmptyFieldsIconCommand(visible);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.showEmptyFieldsIcon(visible);

        viewCommands.afterApply(command);
    }


    /**
     * Restart is one-shot: it runs on the views present, or once on the next view to attach, and
     * is then removed.
     */
    public class RestartAppCommand extends ViewCommand<AppView> {
        RestartAppCommand() {
            super("restartApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppView mvpView) {
            mvpView.restartApp();
        }
    }

    public void restartApp() {
        RestartAppCommand command = new RestartAppCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(AppView view: views) view.restartApp();

        // For this one-execution command, afterApply removes it from the queue, which keeps a
        // later attach from restarting again.
        viewCommands.afterApply(command);
    }
}
