/*
 * Mirrors each LoginView call into Moxy's command queue and on to every attached view. Each method
 * keeps one order: build the command, pass it to viewCommands.beforeApply, stop if no view is
 * attached, call every view, then afterApply. The strategy named in each command's constructor
 * decides what a view attaching later receives. AddToEndSingle commands keep only the latest
 * command of each tag. OneExecution commands are removed by afterApply after one delivery, or stay
 * queued until a view attaches.
 */
package views;

import java.util.Iterator;

import gb.cydatra.model.pojo.ShopRegistrationData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoginView. Screen content (progress, phone, errors on the form) is kept with
 * AddToEndSingleStrategy and replayed to a view that attaches later; messages, dialogs and
 * navigation run once (OneExecutionStateStrategy).
 */
public class LoginViewState extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. Under AddToEndSingleStrategy it also drops an earlier command with the same
        // tag.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showContent();
        }
        // afterApply is reached only when at least one view got the call. The early return above
        // leaves the queue as beforeApply left it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showPhoneError() {
        ShowPhoneErrorCommand command = new ShowPhoneErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showPhoneError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPhone(String phone) {
        ShowPhoneCommand command = new ShowPhoneCommand(phone);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showPhone(phone);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showShopRegistration(ShopRegistrationData data) {
        ShowShopRegistrationCommand command = new ShowShopRegistrationCommand(data);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showShopRegistration(data);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showServerMessage(String serverMessage) {
        ShowServerMessageCommand command = new ShowServerMessageCommand(serverMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showServerMessage(serverMessage);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRegistrationDialog(String message) {
        ShowRegistrationDialogCommand command = new ShowRegistrationDialogCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showRegistrationDialog(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showError(e);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorWithRetry(Throwable e) {
        ShowErrorWithRetryCommand command = new ShowErrorWithRetryCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showErrorWithRetry(e);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRegistrationForm() {
        ShowRegistrationFormCommand command = new ShowRegistrationFormCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showRegistrationForm();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEula() {
        ShowEulaCommand command = new ShowEulaCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<LoginView> iterator = views.iterator(); iterator.hasNext(); ) {
            iterator.next().showEula();
        }
        viewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<LoginView> {

        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showContent();
        }
    }

    public class ShowPhoneErrorCommand extends ViewCommand<LoginView> {

        ShowPhoneErrorCommand() {
            // Its tag differs from showContent's, so a phone error and a content command are both
            // kept and replayed in queue order to a new view.
            super("showPhoneError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showPhoneError();
        }
    }

    public class ShowPhoneCommand extends ViewCommand<LoginView> {
        public final String phone;

        ShowPhoneCommand(String phone) {
            // A second showPhone replaces the first in the queue because both share this tag, so a
            // reattached view shows only the latest number.
            super("showPhone", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(LoginView view) {
            view.showPhone(phone);
        }
    }

    public class ShowShopRegistrationCommand extends ViewCommand<LoginView> {
        public final ShopRegistrationData data;

        ShowShopRegistrationCommand(ShopRegistrationData data) {
            // Runs once: a view that attaches after delivery does not get the registration data
            // again. If no view is attached, it waits in the queue for the next one.
            super("showShopRegistration", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(LoginView view) {
            view.showShopRegistration(data);
        }
    }

    public class ShowServerMessageCommand extends ViewCommand<LoginView> {
        public final String serverMessage;

        ShowServerMessageCommand(String serverMessage) {
            // Delivered once, so a server message is not shown again when the view is recreated.
            super("showServerMessage", OneExecutionStateStrategy.class);
            this.serverMessage = serverMessage;
        }

        @Override
        public void apply(LoginView view) {
            view.showServerMessage(serverMessage);
        }
    }

    public class ShowRegistrationDialogCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowRegistrationDialogCommand(String message) {
            // A dialog command delivered once. If it arrives while no view is attached, it waits
            // in the queue, shows on the next attach and is then removed.
            super("showRegistrationDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showRegistrationDialog(message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<LoginView> {
        public final Throwable e;

        ShowErrorCommand(Throwable e) {
            // showError runs once, while showErrorWithRetry below is kept in the queue. Switching
            // one strategy for the other changes whether a reattached view shows the error again.
            super("showError", OneExecutionStateStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(LoginView view) {
            view.showError(e);
        }
    }

    public class ShowErrorWithRetryCommand extends ViewCommand<LoginView> {
        public final Throwable e;

        ShowErrorWithRetryCommand(Throwable e) {
            // Kept in the queue, so each view that attaches later shows this error again. No other
            // command shares its tag, so only another showErrorWithRetry call replaces it.
            super("showErrorWithRetry", AddToEndSingleStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorWithRetry(e);
        }
    }

    public class ShowRegistrationFormCommand extends ViewCommand<LoginView> {

        ShowRegistrationFormCommand() {
            // One execution, so a view recreated after opening the form does not open it a second
            // time.
            super("showRegistrationForm", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showRegistrationForm();
        }
    }

    public class ShowEulaCommand extends ViewCommand<LoginView> {

        ShowEulaCommand() {
            // Also one execution: the agreement is opened once per call, not on every reattach.
            super("showEula", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showEula();
        }
    }
}
