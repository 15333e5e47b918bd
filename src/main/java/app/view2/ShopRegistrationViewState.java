/*
 * Moxy view state for the shop registration screen: each ShopRegistrationView call from the
 * presenter is wrapped in a command, offered to the command queue, then forwarded to every
 * attached view. The queue keeps commands so a view that attaches later, such as after recreation,
 * has them replayed through each command's apply. Field setters, input errors and form validation
 * use AddToEndSingleStrategy, so only the latest command of each tag is kept; progress, failed,
 * error, success and server message use OneExecutionStateStrategy, so each is delivered once and
 * then dropped.
 */
package app.view2;

import gb.cydatra.model.pojo.ShopRegistrationData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ShopRegistrationViewState extends MvpViewState<ShopRegistrationView> implements ShopRegistrationView {

    @Override
    public void setName(String name) {
        // The command is built first because both the queue and the live call must carry the same
        // value.
        SetNameCommand command = new SetNameCommand(name);
        // beforeApply queues the command before the view check, so a name set while no view is
        // attached is still kept and replayed on attach.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply; the command simply stays queued for the next view.
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.setName(name);
        }
        // Runs only after every attached view got the call, letting the strategy update the queue.
        viewCommands.afterApply(command);
    }

    /**
     * Its tag differs from setName's, so the error marker and the latest name sit side by side in
     * the queue rather than replacing each other.
     */
    @Override
    public void showShopNameInputError() {
        ShopNameInputErrorCommand command = new ShopNameInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showShopNameInputError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Example: setTerritory("North") then setTerritory("South") with no view attached leaves only
     * the South command queued, so an attaching view sees South alone.
     */
    @Override
    public void setTerritory(String territory) {
        SetTerritoryCommand command = new SetTerritoryCommand(territory);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.setTerritory(territory);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The error command carries no data; under AddToEndSingle it is replayed on each later attach
     * until a command with the same tag replaces it.
     */
    @Override
    public void showTerritoryInputError() {
        TerritoryInputErrorCommand command = new TerritoryInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showTerritoryInputError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command stores whatever email it is given, null included, and replays that value
     * unchanged.
     */
    @Override
    public void setEmail(String email) {
        SetEmailCommand command = new SetEmailCommand(email);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.setEmail(email);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailInputError() {
        EmailInputErrorCommand command = new EmailInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showEmailInputError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued under its own tag, onPhoneInputError, so it never displaces the other field errors.
     */
    @Override
    public void showPhoneInputError() {
        PhoneInputErrorCommand command = new PhoneInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showPhoneInputError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command is tagged setVKImage with a capital K; anything matching commands by tag must
     * use that exact string.
     */
    @Override
    public void setVkImage(boolean isError) {
        SetVkImageCommand command = new SetVkImageCommand(isError);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.setVkImage(isError);
        }
        viewCommands.afterApply(command);
    }

    /**
     * isError is kept in the command, so a reattached view receives the last flag, true or false,
     * rather than a default.
     */
    @Override
    public void setGoogleImage(boolean isError) {
        SetGoogleImageCommand command = new SetGoogleImageCommand(isError);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.setGoogleImage(isError);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Because this uses AddToEndSingle, a view that attaches later runs validateInputForm again
     * during replay.
     */
    @Override
    public void validateInputForm() {
        ValidateFormCommand command = new ValidateFormCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.validateInputForm();
        }
        viewCommands.afterApply(command);
    }

    /**
     * With OneExecutionStateStrategy, an attached view runs the command and afterApply removes it;
     * with none attached it waits in the queue and is removed after its first delivery.
     */
    @Override
    public void showRegistrationProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showRegistrationProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Failed and error use separate tags and methods, so a presenter may emit both and each
     * reaches the view once.
     */
    @Override
    public void showRegistrationFailed(Throwable t) {
        ShowFailedCommand command = new ShowFailedCommand(t);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showRegistrationFailed(t);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The throwable is held by the command until delivered, so an error raised with no view
     * attached is shown to the next view that attaches.
     */
    @Override
    public void showRegistrationError(Throwable t) {
        ShowErrorCommand command = new ShowErrorCommand(t);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showRegistrationError(t);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A success reached while no view is attached stays queued with its data and is shown once
     * when the next view attaches.
     */
    @Override
    public void showRegistrationSuccess(ShopRegistrationData data) {
        ShowSuccessCommand command = new ShowSuccessCommand(data);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showRegistrationSuccess(data);
        }
        viewCommands.afterApply(command);
    }

    /**
     * messageI18n is stored as the command's message field and delivered once, then dropped.
     */
    @Override
    public void showServerMessage(String messageI18n) {
        ShowServerMessageCommand command = new ShowServerMessageCommand(messageI18n);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopRegistrationView view : views) {
            view.showServerMessage(messageI18n);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Declared as inner, non-static classes, so each command keeps a reference to this view state;
     * the tag given to super is what AddToEndSingle matches when replacing an older setName
     * command.
     */
    public class SetNameCommand extends ViewCommand<ShopRegistrationView> {

        public final String name;

        SetNameCommand(String name) {
            super("setName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        /**
         * Performs the same view call that setName made live, using the stored name.
         */
        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.setName(name);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Carries no field, since the error marker needs no data to be replayed.
     */
    public class ShopNameInputErrorCommand extends ViewCommand<ShopRegistrationView> {

        ShopNameInputErrorCommand() {
            super("onShopNameInputError", AddToEndSingleStrategy.class);
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showShopNameInputError();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Holds the latest territory; a newer SetTerritoryCommand with the same tag removes this one
     * from the queue.
     */
    public class SetTerritoryCommand extends ViewCommand<ShopRegistrationView> {

        public final String territory;

        SetTerritoryCommand(String territory) {
            super("setTerritory", AddToEndSingleStrategy.class);
            this.territory = territory;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.setTerritory(territory);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Tag onTerritoryInputError keeps it apart from SetTerritoryCommand in the queue.
     */
    public class TerritoryInputErrorCommand extends ViewCommand<ShopRegistrationView> {

        TerritoryInputErrorCommand() {
            super("onTerritoryInputError", AddToEndSingleStrategy.class);
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showTerritoryInputError();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Public email field exposes the queued value to anything inspecting the queue.
     */
    public class SetEmailCommand extends ViewCommand<ShopRegistrationView> {

        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.setEmail(email);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Replayed on reattach like the other input errors, under the onEmailInputError tag.
     */
    public class EmailInputErrorCommand extends ViewCommand<ShopRegistrationView> {

        EmailInputErrorCommand() {
            super("onEmailInputError", AddToEndSingleStrategy.class);
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showEmailInputError();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Same shape as the other error commands, tagged onPhoneInputError.
     */
    public class PhoneInputErrorCommand extends ViewCommand<ShopRegistrationView> {

        PhoneInputErrorCommand() {
            super("onPhoneInputError", AddToEndSingleStrategy.class);
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showPhoneInputError();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * The stored isError flag is passed back to setVkImage on every replay.
     */
    public class SetVkImageCommand extends ViewCommand<ShopRegistrationView> {

        public final boolean isError;

        SetVkImageCommand(boolean isError) {
            super("setVKImage", AddToEndSingleStrategy.class);
            this.isError = isError;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.setVkImage(isError);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Only the most recent flag survives, since each new command with the setGoogleImage tag
     * replaces the older one.
     */
    public class SetGoogleImageCommand extends ViewCommand<ShopRegistrationView> {

        public final boolean isError;

        SetGoogleImageCommand(boolean isError) {
            super("setGoogleImage", AddToEndSingleStrategy.class);
            this.isError = isError;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.setGoogleImage(isError);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Replaying it makes a newly attached view validate its form again.
     */
    public class ValidateFormCommand extends ViewCommand<ShopRegistrationView> {

        ValidateFormCommand() {
            super("onValidateInputForm", AddToEndSingleStrategy.class);
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.validateInputForm();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * One-execution, so progress is not shown again to a view that attaches after it was
     * delivered.
     */
    public class ShowProgressCommand extends ViewCommand<ShopRegistrationView> {

        ShowProgressCommand() {
            super("onRequestShopRegistrationProgress", OneExecutionStateStrategy.class);
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showRegistrationProgress();
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * The throwable stays referenced by the command until it is delivered and removed from the
     * queue.
     */
    public class ShowFailedCommand extends ViewCommand<ShopRegistrationView> {

        public final Throwable throwable;

        ShowFailedCommand(Throwable throwable) {
            super("onRequestShopRegistrationFailed", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showRegistrationFailed(throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Separate tag from ShowFailedCommand, so both can wait in the queue at the same time.
     */
    public class ShowErrorCommand extends ViewCommand<ShopRegistrationView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("onRequestShopRegistrationError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showRegistrationError(throwable);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Holds the registration result until its single delivery to a view.
     */
    public class ShowSuccessCommand extends ViewCommand<ShopRegistrationView> {

        public final ShopRegistrationData data;

        ShowSuccessCommand(ShopRegistrationData data) {
            super("onRequestShopRegistrationSuccess", OneExecutionStateStrategy.class);
            this.data = data;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showRegistrationSuccess(data);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }

    /**
     * Delivered once under the showServerMessage tag, then removed from the queue.
     */
    public class ShowServerMessageCommand extends ViewCommand<ShopRegistrationView> {

        public final String message;

        ShowServerMessageCommand(String message) {
            super("showServerMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void applyTo(ShopRegistrationView mvpView) {
            mvpView.showServerMessage(message);
        }

        @Override
        public void apply(ShopRegistrationView view) {
            applyTo(view);
        }
    }
}
