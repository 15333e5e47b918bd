/*
 * Moxy view state for the order screen. Each OrderView method wraps its call in a command, records
 * it with viewCommands.beforeApply, forwards the call to every attached view, then calls
 * afterApply. When no view is attached, the method returns after recording, so the command waits
 * in the queue and is replayed on the next attach. Loading, goods list and repeat-button commands
 * use AddToEndSingleStrategy, which keeps only the latest of each kind. repeatOrderSuccess,
 * openGoods and openCart use OneExecutionStateStrategy, so they run once and are then dropped.
 */
package app.order;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrderViewState extends MvpViewState<OrderView> implements OrderView {
    public void repeatOrderSuccess() {
        OrderViewState.RepeatOrderSuccessCommand command = new OrderViewState.RepeatOrderSuccessCommand();
        // Recording happens before the view check, so the event is kept even when no view is
        // attached; this one-shot command stays queued until a view takes it.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the one-shot command is not removed and runs once
        // when a view attaches, for example after the screen is recreated.
        if (this.hasNotView()) {
            return;
        } else {
            // Each attached view gets the call directly; the queued command is not used for live
            // delivery.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.repeatOrderSuccess();
            }

            // Under OneExecutionStateStrategy this removes the command after delivery, so a later
            // attach does not replay the success event.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Example of the one-per-kind rule: showLoading, hideLoading, showLoading leaves the queue as
     * hideLoading then showLoading, because the second showLoading removes the first, so a
     * reattached view ends with the loader visible.
     */
    public void showLoading() {
        OrderViewState.ShowLoadingCommand command = new OrderViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void hideLoading() {
        OrderViewState.HideLoadingCommand command = new OrderViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void hideRepeatOrderButton() {
        OrderViewState.HideRepeatOrderButtonCommand command = new OrderViewState.HideRepeatOrderButtonCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.hideRepeatOrderButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The raw List parameter matches OrderView's List<SaleProduct> by erasure; the same list
     * object is stored in the command and handed to each view.
     */
    public void submitGoodsList(List goodsList) {
        OrderViewState.SubmitGoodsListCommand command = new OrderViewState.SubmitGoodsListCommand(goodsList);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.submitGoodsList(goodsList);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void showRepeatOrderButton() {
        OrderViewState.ShowRepeatOrderButtonCommand command = new OrderViewState.ShowRepeatOrderButtonCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.showRepeatOrderButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void openCart() {
        OrderViewState.OpenCartCommand command = new OrderViewState.OpenCartCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.openCart();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * goodsId is captured in the command so a view that attaches later is still sent to the
     * requested goods, once.
     */
    public void openGoods(String goodsId) {
        OrderViewState.OpenGoodsCommand command = new OrderViewState.OpenGoodsCommand(goodsId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderView view = (OrderView)iterator.next();
                view.openGoods(goodsId);
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * The first constructor argument is the command's tag. Show and hide of the repeat button are
     * separate command classes, so neither replaces the other in the queue and both replay in the
     * order recorded.
     */
    public class ShowRepeatOrderButtonCommand extends ViewCommand<OrderView> {
        ShowRepeatOrderButtonCommand() {
            super("showRepeatOrderButton", AddToEndSingleStrategy.class);
        }

        public void apply(OrderView mvpView) {
            mvpView.showRepeatOrderButton();
        }
    }

    /**
     * Delivered once; afterApply then drops it, so it is not repeated for the next attached view.
     */
    public class RepeatOrderSuccessCommand extends ViewCommand<OrderView> {
        RepeatOrderSuccessCommand() {
            super("repeatOrderSuccess", OneExecutionStateStrategy.class);
        }

        public void apply(OrderView mvpView) {
            mvpView.repeatOrderSuccess();
        }
    }

    public class OpenGoodsCommand extends ViewCommand<OrderView> {
        public final String goodsId;

        OpenGoodsCommand(String goodsId) {
            super("openGoods", OneExecutionStateStrategy.class);
            this.goodsId = goodsId;
        }

        public void apply(OrderView mvpView) {
            mvpView.openGoods(this.goodsId);
        }
    }

    public class OpenCartCommand extends ViewCommand<OrderView> {
        OpenCartCommand() {
            super("openCart", OneExecutionStateStrategy.class);
        }

        public void apply(OrderView mvpView) {
            mvpView.openCart();
        }
    }

    public class HideRepeatOrderButtonCommand extends ViewCommand<OrderView> {
        HideRepeatOrderButtonCommand() {
            super("hideRepeatOrderButton", AddToEndSingleStrategy.class);
        }

        public void apply(OrderView mvpView) {
            mvpView.hideRepeatOrderButton();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OrderView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(OrderView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OrderView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(OrderView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Stores the reference passed in and makes no copy, so later changes to that list are what a
     * replay shows.
     */
    public class SubmitGoodsListCommand extends ViewCommand<OrderView> {
        public final List goods;

        SubmitGoodsListCommand(List goods) {
            super("submitGoodsList", AddToEndSingleStrategy.class);
            this.goods = goods;
        }

        public void apply(OrderView mvpView) {
            mvpView.submitGoodsList(this.goods);
        }
    }
}
