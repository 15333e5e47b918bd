/*
 * Moxy view state for the registration screen. Each of the five RegistrationView methods records a
 * command with beforeApply and stops if no view is attached; otherwise it calls every attached
 * view, then afterApply. Every command here uses AddToEndSingleStrategy, so the queue holds at
 * most one of each kind. A reattached view receives the latest value of each kind, in the order
 * they were last recorded.
 */
package app.registration;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RegistrationViewState extends MvpViewState<RegistrationView> implements RegistrationView {
    @Override
    public void setUserIsRegistered(boolean isRegistered) {
        SetUserIsRegisteredCommand command = new SetUserIsRegisteredCommand(isRegistered);
        this.viewCommands.beforeApply(command);
        // With no view, the method returns after recording; under AddToEndSingleStrategy the
        // command stays queued whether or not afterApply runs.
        if (hasNotView()) return;
        for (RegistrationView view : views) {
            view.setUserIsRegistered(isRegistered);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onNewVersionMessage(String message) {

        // Each call replaces any earlier NewVersionMessageCommand, so only the most recent message
        // is replayed.
        NewVersionMessageCommand command = new NewVersionMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RegistrationView view : views) {
            view.onNewVersionMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Success and failure are separate command classes, so neither removes the other. A failure
     * followed by a success leaves both queued, and a reattached view gets the failure first and
     * the success after it.
     */
    public void onRegistrationCheckSuccess(boolean enabled) {
        RegistrationCheckSuccessCommand command = new RegistrationCheckSuccessCommand(enabled);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RegistrationView view : views) {
            view.onRegistrationCheckSuccess(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setHelloMessage(String message) {
        SetHelloMessageCommand command = new SetHelloMessageCommand(message);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RegistrationView view : views) {
            view.setHelloMessage(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onRegistrationCheckFailed(Throwable throwable) {
        // The Throwable stays inside the queued command until a later onRegistrationCheckFailed
        // call replaces it.
        RegistrationCheckFailedCommand command = new RegistrationCheckFailedCommand(throwable);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RegistrationView view : views) {
            view.onRegistrationCheckFailed(throwable);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the flag for replay; setUserIsRegistered(false) then setUserIsRegistered(true) leaves
     * only the true command queued.
     */
    public class SetUserIsRegisteredCommand extends ViewCommand<RegistrationView> {
        public final boolean registered;

        SetUserIsRegisteredCommand(boolean registered) {
            super("setUserIsRegistered", AddToEndSingleStrategy.class);
            this.registered = registered;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.setUserIsRegistered(registered);
        }
    }

    public class NewVersionMessageCommand extends ViewCommand<RegistrationView> {
        public final String message;
        NewVersionMessageCommand(String message) {
            super("onNewVersionMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.onNewVersionMessage(message);
        }
    }

    public class RegistrationCheckSuccessCommand extends ViewCommand<RegistrationView> {
        public final boolean success;

        RegistrationCheckSuccessCommand(boolean success) {
            super("onRegistrationCheckSuccess", AddToEndSingleStrategy.class);
            this.success = success;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.onRegistrationCheckSuccess(success);
        }
    }


    /**
     * The tag passed to super matches the view method name; the error is kept so views attached
     * later receive it too.
     */
    public class RegistrationCheckFailedCommand extends ViewCommand<RegistrationView> {
        public final Throwable error;
        RegistrationCheckFailedCommand(Throwable error) {
            super("onRegistrationCheckFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.onRegistrationCheckFailed(error);
        }
    }

    /**
     * Holds the greeting text as given; nothing here checks it, so a null message is stored and
     * passed on unchanged.
     */
    public class SetHelloMessageCommand extends ViewCommand<RegistrationView> {
        public final String helloMessage;

        SetHelloMessageCommand(String helloMessage) {
            super("setHelloMessage", AddToEndSingleStrategy.class);
            this.helloMessage = helloMessage;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.setHelloMessage(helloMessage);
        }
    }
}
