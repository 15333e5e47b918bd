/*
 * Moxy view state for OrderInfoView that sits between a presenter and its attached views. Each
 * view method wraps its call in a command, records the command in the shared viewCommands queue,
 * then forwards the call to every attached view. The queue lets views that attach later replay the
 * recorded calls.
 */
package app.mvp.orderinfo;

import gb.cydatra.model.api.response.OrderInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderInfoViewState extends MvpViewState<OrderInfoView> implements OrderInfoView {
    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // The command is recorded before the no-view check, so it is kept for replay even when no
        // view is attached; afterApply runs only after the call reached at least one view.
        ShowOrderInfoCommand command = new ShowOrderInfoCommand(orderInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.showOrderInfo(orderInfo);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command passes its method name as the tag and uses AddToEndSingleStrategy, which keeps
     * only the latest command of that kind, so a reattached view gets one call rather than the
     * whole history.
     */
    public class ShowLoadingCommand extends ViewCommand<OrderInfoView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderInfoView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OrderInfoView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderInfoView view) {
            view.hideLoading();
        }
    }
    public class ShowOrderInfoCommand extends ViewCommand<OrderInfoView> {
        /**
         * Holds the argument so a later replay repeats the call with the same order info.
         */
        public final OrderInfo orderInfo;

        ShowOrderInfoCommand(OrderInfo orderInfo) {
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.orderInfo = orderInfo;
        }

        @Override
        public void apply(OrderInfoView view) {
            view.showOrderInfo(orderInfo);
        }
    }
}
