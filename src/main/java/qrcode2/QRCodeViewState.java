/*
 * Records each QR view call as a Moxy command before delivering it to any attached views. The code
 * uses AddToEndSingleStrategy, so only the latest code is kept and replayed to a view that
 * attaches later. The error uses OneExecutionStateStrategy: it is delivered once, now or on the
 * next attach, and then dropped.
 */
package qrcode2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class QRCodeViewState extends MvpViewState<QRCodeView> implements QRCodeView {
    @Override
    public void showQrCode(String code) {
        ShowQrCodeCommand command = new ShowQrCodeCommand(code);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QRCodeView view : views) {
            view.showQrCode(code);
        }
        viewCommands.afterApply(command);
    }

    public class ShowQrCodeCommand extends ViewCommand<QRCodeView> {
        public final String code;

        ShowQrCodeCommand(String code) {
            super("showQrCode", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(QRCodeView view) {
            view.showQrCode(code);
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QRCodeView view : views) {
            view.showError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<QRCodeView> {
        ShowErrorCommand() {
            // If no view was attached for either call, a view that attaches later gets the code
            // first and then the error.
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QRCodeView view) {
            view.showError();
        }
    }

}
