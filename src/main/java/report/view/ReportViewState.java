/*
 * Stands between a presenter and its ReportView instances. Each ReportView call becomes a command
 * object, which viewCommands records according to the command's strategy and then delivers to
 * every attached view. Recording happens before the attached-view check, so a call made while no
 * view is attached is still kept and replayed by Moxy when a view attaches. Each nested command
 * class carries the call's arguments and a tag equal to the method name, and its apply repeats the
 * same call on one view.
 */
package report.view;

import gb.cydatra.model.dto.BaseDTO;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReportViewState extends MvpViewState<ReportView> implements ReportView {
    @Override
    public void onValidateInputForm() {
        ValidateInputFormCommand command = new ValidateInputFormCommand();
        // Records the command first so it survives even if no view is attached yet; the return
        // just below skips only delivery and afterApply.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onValidateInputForm();
        }

        // Runs only when a view was attached, letting the strategy adjust its queue after
        // delivery.
        viewCommands.afterApply(command);
    }

    @Override
    public void onEmailInputError() {
        EmailInputErrorCommand command = new EmailInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onEmailInputError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onReportError(Throwable error) {
        ReportErrorCommand command = new ReportErrorCommand(error);
        viewCommands.beforeApply(command);
        // With no view attached, afterApply is not reached, so the one-execution error stays
        // queued and is shown once to the next view that attaches.
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onReportError(error);
        }

        // For the one-execution strategy this removes the error from the queue, so a view that
        // attaches later does not see it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onReportSuccess(BaseDTO dto) {
        ReportSuccessCommand command = new ReportSuccessCommand(dto);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onReportSuccess(dto);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onPhoneInputError() {
        PhoneInputErrorCommand command = new PhoneInputErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onPhoneInputError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onReportFailed(Throwable error) {
        ReportFailedCommand command = new ReportFailedCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onReportFailed(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUserData(String phone, String email) {
        // The command stores phone and email in fields named key and value.
        SetUserDataCommand command = new SetUserDataCommand(phone, email);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.setUserData(phone, email);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onReportProgress() {
        ReportProgressCommand command = new ReportProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (ReportView view : views) {
            view.onReportProgress();
        }

        viewCommands.afterApply(command);
    }

    public class SetUserDataCommand extends ViewCommand<ReportView> {
        public final String key;
        public final String value;

        SetUserDataCommand(String key, String value) {
            // AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so a
            // re-attached view gets the last phone and email rather than every earlier set.
            super("setUserData", AddToEndSingleStrategy.class);
            this.key = key;
            this.value = value;
        }

        @Override
        public void apply(ReportView view) {
            view.setUserData(key, value);
        }
    }

    public class ReportProgressCommand extends ViewCommand<ReportView> {
        ReportProgressCommand() {
            super("onReportProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView view) {
            view.onReportProgress();
        }
    }

    public class ReportSuccessCommand extends ViewCommand<ReportView> {
        public final BaseDTO dto;

        ReportSuccessCommand(BaseDTO dto) {
            // Success and failure are separate command kinds, so under AddToEndSingleStrategy one
            // does not replace the other; a re-attached view may get both, in queue order.
            super("onReportSuccess", AddToEndSingleStrategy.class);
            this.dto = dto;
        }

        @Override
        public void apply(ReportView view) {
            view.onReportSuccess(dto);
        }
    }

    public class ReportFailedCommand extends ViewCommand<ReportView> {
        public final Throwable error;

        ReportFailedCommand(Throwable error) {
            super("onReportFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ReportView view) {
            view.onReportFailed(error);
        }
    }

    public class ReportErrorCommand extends ViewCommand<ReportView> {
        public final Throwable error;

        ReportErrorCommand(Throwable error) {
            // The only command here using OneExecutionStateStrategy; every other one uses
            // AddToEndSingleStrategy, which a re-attached view replays.
            super("onReportError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ReportView view) {
            view.onReportError(error);
        }
    }

    public class PhoneInputErrorCommand extends ViewCommand<ReportView> {
        PhoneInputErrorCommand() {
            super("onPhoneInputError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView view) {
            view.onPhoneInputError();
        }
    }

    public class EmailInputErrorCommand extends ViewCommand<ReportView> {
        EmailInputErrorCommand() {
            super("onEmailInputError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView view) {
            view.onEmailInputError();
        }
    }

    public class ValidateInputFormCommand extends ViewCommand<ReportView> {
        ValidateInputFormCommand() {
            // Kept as the last validation request, so a view restored after this call runs the
            // validation again.
            super("onValidateInputForm", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView view) {
            view.onValidateInputForm();
        }
    }
}
