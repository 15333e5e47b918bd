/*
 * Records every ShopRegistrationView call as a Moxy ViewCommand and relays it to the views
 * currently attached, so a view that attaches later can be brought up to date from the stored
 * commands. Each show or start method builds its command, hands it to viewCommands.beforeApply,
 * returns early when no view is attached, otherwise calls the same method on every attached view
 * and then calls afterApply. The nested command classes hold the call's arguments and replay them
 * through dispatchTo. Progress, success, failure, timer start and timer step commands use
 * AddToEndSingleStrategy; the three error commands use OneExecutionStateStrategy.
 */
package shop.registration;

import gb.cydatra.model.database.dbo.Shop;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands are inherited from MvpViewState; views holds the attached views and
 * viewCommands the queue replayed to a view when it attaches.
 */
public class ShopRegistrationViewState extends MvpViewState<ShopRegistrationView> implements ShopRegistrationView {

    /**
     * Holds the registration id for replay; AddToEndSingleStrategy drops any older command of this
     * class when a new one is queued, so a view restored later gets only the latest id.
     */
    public class OnRequestShopRegistrationSuccessCommand extends ViewCommand<ShopRegistrationView> {
        public final String registrationId;

        OnRequestShopRegistrationSuccessCommand(String uuid) {
            // The first argument is the tag the command carries in the queue; the second picks the
            // queueing strategy.
            super("onRequestShopRegistrationSuccess", AddToEndSingleStrategy.class);
            this.registrationId = uuid;
        }

        /**
         * apply, used when the queue is replayed, delegates here, so a replay calls the same view
         * method as a live call.
         */
        public void dispatchTo(ShopRegistrationView view) {
            view.showRegistrationSuccess(this.registrationId);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * Kept as lasting state like the success command, so a view attached after a failure is told
     * about it again.
     */
    public class OnRequestShopRegistrationFailedCommand extends ViewCommand<ShopRegistrationView> {
        public final Throwable throwable;

        OnRequestShopRegistrationFailedCommand(Throwable throwable) {
            super("onRequestShopRegistrationFailed", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showRegistrationFailed(this.throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * Carries no data; queuing it replaces any earlier progress command of the same class.
     */
    public class OnRequestShopRegistrationProgressCommand extends ViewCommand<ShopRegistrationView> {
        OnRequestShopRegistrationProgressCommand() {
            super("onRequestShopRegistrationProgress", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showRegistrationProgress();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once it has been applied, so an error reaches
     * the views present at that moment, or the first view attached later, and is not shown again
     * on a later restore.
     */
    public class OnRequestShopRegistrationErrorCommand extends ViewCommand<ShopRegistrationView> {
        public final Throwable throwable;

        OnRequestShopRegistrationErrorCommand(Throwable throwable) {
            super("onRequestShopRegistrationError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showRegistrationError(this.throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * The constructor takes shop then code, the same order as showSmsCodeSuccess, and dispatchTo
     * passes them back in that order.
     */
    public class OnSendSmsCodeSuccessCommand extends ViewCommand<ShopRegistrationView> {
        public final String code;
        public final Shop shop;

        OnSendSmsCodeSuccessCommand(Shop shop, String code) {
            super("onSendSmsCodeSuccess", AddToEndSingleStrategy.class);
            this.shop = shop;
            this.code = code;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showSmsCodeSuccess(this.shop, this.code);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * Same AddToEndSingleStrategy handling as the registration failure, but for the SMS code
     * request.
     */
    public class OnSendSmsCodeFailedCommand extends ViewCommand<ShopRegistrationView> {
        public final Throwable throwable;

        OnSendSmsCodeFailedCommand(Throwable throwable) {
            super("onSendSmsCodeFailed", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showSmsCodeFailed(this.throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * One-shot, like the registration error command.
     */
    public class OnSendSmsCodeErrorCommand extends ViewCommand<ShopRegistrationView> {
        public final Throwable throwable;

        OnSendSmsCodeErrorCommand(Throwable throwable) {
            super("onSendSmsCodeError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showSmsCodeError(this.throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * Only the newest step stays queued: steps 60, 59 and 58 sent while the view is away leave one
     * command holding 58, so the restored view shows 58 at once.
     */
    public class OnTimerStepCommand extends ViewCommand<ShopRegistrationView> {
        public final int step;

        OnTimerStepCommand(int step) {
            super("onTimerStep", AddToEndSingleStrategy.class);
            this.step = step;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showTimerStep(this.step);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * Restoring a view replays this command, so the view's startTimer runs again after it
     * reattaches.
     */
    public class OnTimerStartCommand extends ViewCommand<ShopRegistrationView> {
        OnTimerStartCommand() {
            super("onTimerStart", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.startTimer();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    /**
     * One-shot like the other error commands, so a timer error is not repeated on later restores.
     */
    public class OnTimerErrorCommand extends ViewCommand<ShopRegistrationView> {
        public final Throwable throwable;

        OnTimerErrorCommand(Throwable throwable) {
            super("onTimerError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showTimerError(this.throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }

    @Override
    public void showSmsCodeProgress() {
        OnSendSmsCodeProgressCommand onSendSmsCodeProgressCommand = new OnSendSmsCodeProgressCommand();
        // beforeApply comes before the view check, so the command is queued even when no view is
        // attached and can be replayed when one attaches.
        this.viewCommands.beforeApply(onSendSmsCodeProgressCommand);
        // With no view there is nothing to call, and afterApply is skipped too.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call directly with the original arguments rather than
        // through the command's apply.
        for (ShopRegistrationView view : this.views) {
            view.showSmsCodeProgress();
        }
        // afterApply gives the strategy its step after delivery; for the one-shot error commands
        // this is where they leave the queue.
        this.viewCommands.afterApply(onSendSmsCodeProgressCommand);
    }

    @Override
    public void showSmsCodeFailed(Throwable throwable) {
        // The failed command holds the same throwable the views receive, so live and replayed
        // calls see one object.
        OnSendSmsCodeFailedCommand onSendSmsCodeFailedCommand = new OnSendSmsCodeFailedCommand(throwable);
        this.viewCommands.beforeApply(onSendSmsCodeFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showSmsCodeFailed(throwable);
        }
        this.viewCommands.afterApply(onSendSmsCodeFailedCommand);
    }

    @Override
    public void showSmsCodeSuccess(Shop shop, String code) {
        // The success command stores shop and code so a view attaching later still gets both.
        OnSendSmsCodeSuccessCommand onSendSmsCodeSuccessCommand = new OnSendSmsCodeSuccessCommand(shop, code);
        this.viewCommands.beforeApply(onSendSmsCodeSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showSmsCodeSuccess(shop, code);
        }
        this.viewCommands.afterApply(onSendSmsCodeSuccessCommand);
    }

    @Override
    public void showRegistrationError(Throwable throwable) {
        // If no view is attached the early return skips afterApply, so the one-shot error stays
        // queued and the first view to attach receives it.
        OnRequestShopRegistrationErrorCommand onRequestShopRegistrationErrorCommand = new OnRequestShopRegistrationErrorCommand(throwable);
        this.viewCommands.beforeApply(onRequestShopRegistrationErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showRegistrationError(throwable);
        }
        this.viewCommands.afterApply(onRequestShopRegistrationErrorCommand);
    }

    @Override
    public void showRegistrationFailed(Throwable throwable) {
        // Queuing this failure replaces any earlier failure command; it does not remove a queued
        // success or progress command, which are separate classes.
        OnRequestShopRegistrationFailedCommand onRequestShopRegistrationFailedCommand = new OnRequestShopRegistrationFailedCommand(throwable);
        this.viewCommands.beforeApply(onRequestShopRegistrationFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showRegistrationFailed(throwable);
        }
        this.viewCommands.afterApply(onRequestShopRegistrationFailedCommand);
    }

    @Override
    public void showTimerError(Throwable throwable) {
        // Same one-shot path as the other error methods.
        OnTimerErrorCommand onTimerErrorCommand = new OnTimerErrorCommand(throwable);
        this.viewCommands.beforeApply(onTimerErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showTimerError(throwable);
        }
        this.viewCommands.afterApply(onTimerErrorCommand);
    }

    @Override
    public void showRegistrationSuccess(String uuid) {
        // The uuid becomes the command's registrationId and is passed unchanged to each view.
        OnRequestShopRegistrationSuccessCommand onRequestShopRegistrationSuccessCommand = new OnRequestShopRegistrationSuccessCommand(uuid);
        this.viewCommands.beforeApply(onRequestShopRegistrationSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showRegistrationSuccess(uuid);
        }
        this.viewCommands.afterApply(onRequestShopRegistrationSuccessCommand);
    }

    @Override
    public void showTimerStep(int sec) {
        // Each tick builds a fresh command that replaces the previous step in the queue, even with
        // no view attached.
        OnTimerStepCommand onTimerStepCommand = new OnTimerStepCommand(sec);
        this.viewCommands.beforeApply(onTimerStepCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showTimerStep(sec);
        }
        this.viewCommands.afterApply(onTimerStepCommand);
    }

    @Override
    public void showSmsCodeError(Throwable throwable) {
        // One-shot path, like showRegistrationError.
        OnSendSmsCodeErrorCommand onSendSmsCodeErrorCommand = new OnSendSmsCodeErrorCommand(throwable);
        this.viewCommands.beforeApply(onSendSmsCodeErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showSmsCodeError(throwable);
        }
        this.viewCommands.afterApply(onSendSmsCodeErrorCommand);
    }

    @Override
    public void showRegistrationProgress() {
        // Progress carries no arguments, so queued progress commands are interchangeable and only
        // the newest is kept.
        OnRequestShopRegistrationProgressCommand onRequestShopRegistrationProgressCommand = new OnRequestShopRegistrationProgressCommand();
        this.viewCommands.beforeApply(onRequestShopRegistrationProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.showRegistrationProgress();
        }
        this.viewCommands.afterApply(onRequestShopRegistrationProgressCommand);
    }

    @Override
    public void startTimer() {
        // The timer-start command stays queued after delivery, so a view restored later runs
        // startTimer as well.
        OnTimerStartCommand onTimerStartCommand = new OnTimerStartCommand();
        this.viewCommands.beforeApply(onTimerStartCommand);
        if (hasNotView()) {
            return;
        }
        for (ShopRegistrationView view : this.views) {
            view.startTimer();
        }
        this.viewCommands.afterApply(onTimerStartCommand);
    }

    /**
     * Declared after the methods but used by showSmsCodeProgress; the order of nested classes has
     * no effect in Java.
     */
    public class OnSendSmsCodeProgressCommand extends ViewCommand<ShopRegistrationView> {
        OnSendSmsCodeProgressCommand() {
            super("onSendSmsCodeProgress", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(ShopRegistrationView view) {
            view.showSmsCodeProgress();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            dispatchTo(view);
        }
    }
}
