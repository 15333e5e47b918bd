/*
 * Stands between the order-products presenter and its screen, queueing each OrderProductsView call
 * as a ViewCommand and forwarding it to every attached screen. Progress, success, failure and
 * empty-shop commands use AddToEndSingleStrategy under separate tags, so the queue keeps the
 * newest of each and replays them to a screen that attaches later. The error command uses
 * OneExecutionStateStrategy and is delivered a single time. Every method runs the same sequence:
 * beforeApply, an attached check, delivery, then afterApply.
 */
package app.orderproducts;

import gb.cydatra.model.database.dbo.Shop;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * A presenter calls this object as if it were the screen. The views set and the viewCommands queue
 * come from MvpViewState.
 */
public class OrderProductsViewState extends MvpViewState<OrderProductsView> implements OrderProductsView {
    @Override
    public void onLoadOrderProductListFailed(Throwable error) {
        LoadOrderProductsFailedCommand command = new LoadOrderProductsFailedCommand(error);
        // The strategy files the command before any delivery, so a screen that is detached now
        // still gets it on attach.
        this.viewCommands.beforeApply(command);
        // Returning before afterApply leaves the command marked as undelivered.
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                OrderProductsView view = (OrderProductsView) iterator.next();
                view.onLoadOrderProductListFailed(error);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onLoadOrderProductListError(Throwable error) {
        // For this one-execution command, a call with no screen attached leaves the error waiting
        // in the queue. Once it is delivered, afterApply removes it, so it is not shown again on
        // reattach.
        LoadOrderProductsErrorCommand command = new LoadOrderProductsErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                OrderProductsView view = (OrderProductsView) iterator.next();
                view.onLoadOrderProductListError(error);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onLoadOrderProductListSuccess(Shop shop, List productListItems) {
        OrderProductsViewState.LoadOrderProductsSuccessCommand command = new OrderProductsViewState.LoadOrderProductsSuccessCommand(shop, productListItems);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                OrderProductsView view = (OrderProductsView) iterator.next();
                view.onLoadOrderProductListSuccess(shop, productListItems);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onEmptyShop() {
        EmptyShopCommand command = new EmptyShopCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                OrderProductsView view = (OrderProductsView) iterator.next();
                view.onEmptyShop();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onLoadOrderProductListProgress() {
        OrderProductsViewState.LoadOrderProductsProgressCommand command = new OrderProductsViewState.LoadOrderProductsProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                OrderProductsView view = (OrderProductsView) iterator.next();
                view.onLoadOrderProductListProgress();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Both the shop and the list are kept for replay, so a screen attaching later receives the
     * same pair.
     */
    public class LoadOrderProductsSuccessCommand extends ViewCommand<OrderProductsView> {
        public final Shop shop;
        public final List list;

        LoadOrderProductsSuccessCommand(Shop shop, List list) {
            super("onLoadOrderProductListSuccess", AddToEndSingleStrategy.class);
            this.shop = shop;
            this.list = list;
        }

        public void call(OrderProductsView mvpView) {
            mvpView.onLoadOrderProductListSuccess(this.shop, this.list);
        }

        @Override
        public void apply(OrderProductsView view) {
            call(view);
        }
    }

    public class LoadOrderProductsProgressCommand extends ViewCommand<OrderProductsView> {
        LoadOrderProductsProgressCommand() {
            // Progress and success have separate tags, so success does not clear progress. For
            // example, progress, success, progress while detached leaves the queue as success then
            // progress, and the reattached screen ends on progress.
            super("onLoadOrderProductListProgress", AddToEndSingleStrategy.class);
        }

        public void call(OrderProductsView mvpView) {
            mvpView.onLoadOrderProductListProgress();
        }

        @Override
        public void apply(OrderProductsView view) {
            call(view);
        }
    }

    public class LoadOrderProductsFailedCommand extends ViewCommand<OrderProductsView> {
        public final Throwable error;

        LoadOrderProductsFailedCommand(Throwable error) {
            // The failed command is kept and replayed like a state, unlike the error command
            // below.
            super("onLoadOrderProductListFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void call(OrderProductsView mvpView) {
            mvpView.onLoadOrderProductListFailed(this.error);
        }

        @Override
        public void apply(OrderProductsView view) {
            call(view);
        }
    }

    public class LoadOrderProductsErrorCommand extends ViewCommand<OrderProductsView> {
        public final Throwable error;


        LoadOrderProductsErrorCommand(Throwable error) {
            // OneExecutionStateStrategy appends without removing same-tag entries, so two errors
            // raised while detached are both replayed, and each is dropped after its delivery.
            super("onLoadOrderProductListError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void call(OrderProductsView mvpView) {
            mvpView.onLoadOrderProductListError(this.error);
        }

        @Override
        public void apply(OrderProductsView view) {
            call(view);
        }
    }

    public class EmptyShopCommand extends ViewCommand<OrderProductsView> {
        EmptyShopCommand() {
            // Stays queued until a newer onEmptyShop call replaces it, so the empty-shop callback
            // is repeated on every reattach.
            super("onEmptyShop", AddToEndSingleStrategy.class);
        }

        public void call(OrderProductsView mvpView) {
            mvpView.onEmptyShop();
        }

        @Override
        public void apply(OrderProductsView view) {
            call(view);
        }
    }
}
