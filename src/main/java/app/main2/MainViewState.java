/*
 * Relays each MainView call so a presenter can issue commands whether or not a screen is attached.
 * Each interface method wraps its arguments in a ViewCommand, lets viewCommands file it by that
 * command's strategy, forwards the call to every attached view, then reports delivery through
 * afterApply. The strategy chosen in each command's constructor decides what a screen attaching
 * later receives. Badges, cart count and shop state replay their latest value. Dialogs, messages
 * and errors are not replayed. Navigation is delivered a single time.
 */
package app.main2;

import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.model.database.dbo.Shop;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * MvpViewState owns the views set of attached screens and the viewCommands queue that Moxy replays
 * to a screen when it attaches. Implementing MainView lets a presenter call this object exactly as
 * it would call a screen.
 */
public class MainViewState extends MvpViewState<MainView> implements MainView {
    @Override
    public void cartCountChanged(int count) {
        // The command is built before the attached check so the queue can record it even when no
        // screen is there to receive it.
        CartCountChangedCommand command = new CartCountChangedCommand(count);
        // beforeApply hands the command to its strategy. For AddToEndSingleStrategy this drops any
        // earlier entry tagged cartCountChanged and appends this one, so the queue holds only the
        // newest count.
        this.viewCommands.beforeApply(command);
        // With no screen attached the method returns here and afterApply is never reached, so the
        // strategy still treats the queued command as undelivered.
        if (this.hasNotView()) {
            return;
        } else {
            // Live delivery calls each attached screen directly rather than through the command,
            // so every screen gets the same count.
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.cartCountChanged(count);
            }

            // afterApply lets the strategy react to delivery, and AddToEndSingleStrategy keeps the
            // entry. For example, calls with 1, 2 and 3 while detached leave only the command
            // holding 3, which is replayed once a screen attaches.
            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void openMainScreen() {
        // Follows the same flow as cartCountChanged. Because this command uses a one-execution
        // strategy, a call made while detached waits in the queue and runs on the next attach.
        MainViewState.OpenMainScreenCommand command = new MainViewState.OpenMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.openMainScreen();
            }

            // For a one-execution command, afterApply removes the entry, so a screen attaching
            // afterwards does not navigate again.
            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showScoreRecentVisitSuccess(String message) {
        // Under SkipStrategy, beforeApply stores nothing. A message sent while no screen is
        // attached is lost rather than shown later.
        MainViewState.ShowScoreRecentVisitSuccessCommand command = new MainViewState.ShowScoreRecentVisitSuccessCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.showScoreRecentVisitSuccess(message);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void openObtaDorInBottomSheet() {
        MainViewState.OpenObtaDorInBottomSheetCommand command = new MainViewState.OpenObtaDorInBottomSheetCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.openObtaDorInBottomSheet();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showPersonalBadge(Long count) {
        // The Long is forwarded and replayed as given, null included, and only the newest value
        // stays queued.
        MainViewState.ShowPersonalBadgeCommand command = new MainViewState.ShowPersonalBadgeCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.showPersonalBadge(count);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onEmptyShop() {
        // This command is tagged separately from onShopChanged, so after both calls a reattached
        // screen replays both, in the order of their most recent calls.
        MainViewState.EmptyShopCommand command = new MainViewState.EmptyShopCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.onEmptyShop();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showScoreRecentVisitDialog(List data) {
        // The raw List is stored by reference. Under SkipStrategy it reaches only screens attached
        // at the moment of the call.
        MainViewState.ShowScoreRecentVisitDialogCommand command = new MainViewState.ShowScoreRecentVisitDialogCommand(data);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.showScoreRecentVisitDialog(data);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showDeliveryBadge(Integer count) {
        // The Integer is passed through untouched, null included. Its tag differs from
        // showPersonalBadge, so the two badges keep their latest values independently.
        MainViewState.ShowDeliveryBadgeCommand command = new MainViewState.ShowDeliveryBadgeCommand(count);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.showDeliveryBadge(count);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onShopChanged(Shop shop) {
        MainViewState.ShopChangedCommand command = new MainViewState.ShopChangedCommand(shop);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.onShopChanged(shop);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void openPersonalMessage(PersonalMessage message) {
        MainViewState.OpenPersonalMessageCommand command = new MainViewState.OpenPersonalMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.openPersonalMessage(message);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void processScoreRecentVisitsAndPopupMessagesErrors(Throwable error) {
        // Errors also use SkipStrategy, so a failure reported while detached never reaches the
        // screen that attaches next.
        MainViewState.ScoreRecentVisitsErrorCommand command = new MainViewState.ScoreRecentVisitsErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.processScoreRecentVisitsAndPopupMessagesErrors(error);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void openObtaDor() {
        // Queued and removed after its first delivery in the same way as openMainScreen.
        MainViewState.OpenObtaDorCommand command = new MainViewState.OpenObtaDorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MainView view = (MainView) iterator.next();
                view.openObtaDor();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Each command class keeps its arguments in final fields, so a replay long after the original
     * call passes the same values.
     */
    public class ShopChangedCommand extends ViewCommand<MainView> {
        public final Shop shop;

        ShopChangedCommand(Shop shop) {
            // AddToEndSingleStrategy compares this tag, so each onShopChanged call replaces the
            // previous queued one instead of stacking up.
            super("onShopChanged", AddToEndSingleStrategy.class);
            this.shop = shop;
        }

        public void call(MainView mvpView) {
            mvpView.onShopChanged(this.shop);
        }

        /**
         * The queue invokes apply when replaying to a newly attached screen, and apply only
         * delegates to call.
         */
        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class EmptyShopCommand extends ViewCommand<MainView> {
        EmptyShopCommand() {
            super("onEmptyShop", AddToEndSingleStrategy.class);
        }

        public void call(MainView mvpView) {
            mvpView.onEmptyShop();
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class CartCountChangedCommand extends ViewCommand<MainView> {
        public final int cartCount;

        CartCountChangedCommand(int cartCount) {
            super("cartCountChanged", AddToEndSingleStrategy.class);
            this.cartCount = cartCount;
        }

        public void call(MainView mvpView) {
            mvpView.cartCountChanged(this.cartCount);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class ShowPersonalBadgeCommand extends ViewCommand<MainView> {
        /**
         * Holds the Long given to showPersonalBadge and hands it back unchanged on replay.
         */
        public final Long personId;

        ShowPersonalBadgeCommand(Long personId) {
            super("showPersonalBadge", AddToEndSingleStrategy.class);
            this.personId = personId;
        }

        public void call(MainView mvpView) {
            mvpView.showPersonalBadge(this.personId);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class ScoreRecentVisitsErrorCommand extends ViewCommand<MainView> {
        public final Throwable error;

        ScoreRecentVisitsErrorCommand(Throwable error) {
            // With SkipStrategy, neither beforeApply nor afterApply touches the queue, so this
            // command is used only by the live delivery loop.
            super("processScoreRecentVisitsAndPopupMessagesErrors", SkipStrategy.class);
            this.error = error;
        }

        public void call(MainView mvpView) {
            mvpView.processScoreRecentVisitsAndPopupMessagesErrors(this.error);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class ShowScoreRecentVisitDialogCommand extends ViewCommand<MainView> {
        public final List data;

        ShowScoreRecentVisitDialogCommand(List data) {
            super("showScoreRecentVisitDialog", SkipStrategy.class);
            this.data = data;
        }

        public void call(MainView mvpView) {
            mvpView.showScoreRecentVisitDialog(this.data);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class ShowScoreRecentVisitSuccessCommand extends ViewCommand<MainView> {
        public final String message;

        ShowScoreRecentVisitSuccessCommand(String message) {
            super("showScoreRecentVisitSuccess", SkipStrategy.class);
            this.message = message;
        }

        public void call(MainView mvpView) {
            mvpView.showScoreRecentVisitSuccess(this.message);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class OpenPersonalMessageCommand extends ViewCommand<MainView> {
        public final PersonalMessage personalMessage;

        OpenPersonalMessageCommand(PersonalMessage personalMessage) {
            // SkipStrategy again, so an opened personal message is never reopened when a screen
            // reattaches.
            super("openPersonalMessage", SkipStrategy.class);
            this.personalMessage = personalMessage;
        }

        public void call(MainView mvpView) {
            mvpView.openPersonalMessage(this.personalMessage);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class ShowDeliveryBadgeCommand extends ViewCommand<MainView> {
        public final Integer badgeCount;

        ShowDeliveryBadgeCommand(Integer badgeCount) {
            super("showDeliveryBadge", AddToEndSingleStrategy.class);
            this.badgeCount = badgeCount;
        }

        public void call(MainView mvpView) {
            mvpView.showDeliveryBadge(this.badgeCount);
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class OpenObtaDorCommand extends ViewCommand<MainView> {
        OpenObtaDorCommand() {
            // OneExecutionStateStrategy appends without removing same-tag entries and drops each
            // entry after delivery. Two openObtaDor calls while detached therefore both run on
            // attach, then neither runs again.
            super("openObtaDor", OneExecutionStateStrategy.class);
        }

        public void call(MainView mvpView) {
            mvpView.openObtaDor();
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    /**
     * Same one-time delivery as OpenObtaDorCommand.
     */
    public class OpenObtaDorInBottomSheetCommand extends ViewCommand<MainView> {
        OpenObtaDorInBottomSheetCommand() {
            super("openObtaDorInBottomSheet", OneExecutionStateStrategy.class);
        }

        public void call(MainView mvpView) {
            mvpView.openObtaDorInBottomSheet();
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }

    public class OpenMainScreenCommand extends ViewCommand<MainView> {
        OpenMainScreenCommand() {
            // This tag differs from both openObtaDor tags, and each of these navigation commands
            // is queued on its own.
            super("openMainScreen", OneExecutionStateStrategy.class);
        }

        public void call(MainView mvpView) {
            mvpView.openMainScreen();
        }

        @Override
        public void apply(MainView view) {
            call(view);
        }
    }
}
