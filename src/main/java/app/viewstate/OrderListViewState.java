/*
 * Moxy view state that sits between a presenter and any attached OrderListView instances. Each
 * interface method wraps its arguments in a command and passes it to viewCommands.beforeApply,
 * which stores it by the command's strategy. If no view is attached it stops there, so the stored
 * command is replayed when a view attaches. Otherwise it calls every attached view directly, then
 * afterApply lets the strategy drop commands that must run only once. The strategy, not the tag
 * string, decides what survives for replay.
 */
package app.viewstate;

import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrderListViewState extends MvpViewState<OrderListView> implements OrderListView {


    /**
     * AddToEndStrategy keeps every progress command in the history, so a view that attaches later
     * replays each one in order.
     */
    public class ShowOrderListProgressCommand extends ViewCommand<OrderListView> {
        ShowOrderListProgressCommand() {
            super("onLoadOrderListProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrderListProgress();

        }
    }

    @Override
    public void showOrderListProgress() {
        ShowOrderListProgressCommand command = new ShowOrderListProgressCommand();
        // Recorded before the hasNotView check, so a call made while no view is attached is still
        // kept.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showOrderListProgress();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Holds the shop and list by reference, so replay shows those same objects as they are at
     * replay time.
     */
    public class ShowOrderListSuccessCommand extends ViewCommand<OrderListView> {
        public final Shop shop;
        public final List list;
        ShowOrderListSuccessCommand(Shop shop, List list) {
            super("onLoadOrderListSuccess", AddToEndStrategy.class);
            this.shop = shop;
            this.list = list;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrderListSuccess(shop, list);

        }
    }

    @Override
    public void showOrderListSuccess(Shop shop, List list) {
        ShowOrderListSuccessCommand command = new ShowOrderListSuccessCommand(shop, list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showOrderListSuccess(shop, list);
        }

        viewCommands.afterApply(command);
    }

    public class ShowOrderListFailedCommand extends ViewCommand<OrderListView> {
        public final Throwable error;
        ShowOrderListFailedCommand(Throwable error) {
            super("onLoadOrderListFailed", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrderListFailed(error);

        }
    }

    @Override
    public void showOrderListFailed(Throwable error) {
        ShowOrderListFailedCommand command = new ShowOrderListFailedCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showOrderListFailed(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution strategy: removed in afterApply once delivered, or after its first replay if
     * no view was attached, so the review flow is not relaunched when a view attaches again.
     */
    public class LaunchAppReviewCommand extends ViewCommand<OrderListView> {
        LaunchAppReviewCommand() {
            super("launchAppReview", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.launchAppReview();

        }
    }

    @Override
    public void launchAppReview() {
        LaunchAppReviewCommand command = new LaunchAppReviewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.launchAppReview();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution, like the other share and error commands, so a reattached view does not show
     * the popup a second time.
     */
    public class ShowSharePopupCommand extends ViewCommand<OrderListView> {
        public final String title;
        public final String body;
        ShowSharePopupCommand(String title, String body) {
            super("showSharePopup", OneExecutionStateStrategy.class);
            this.title = title;
            this.body = body;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showSharePopup(title, body);
        }
    }

    @Override
    public void showSharePopup(String title, String body) {
        ShowSharePopupCommand command = new ShowSharePopupCommand(title, body);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showSharePopup(title, body);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Unlike the failed command, which uses AddToEndStrategy and stays in the history, this error
     * is delivered once and then dropped.
     */
    public class ShowOrderListErrorCommand extends ViewCommand<OrderListView> {
        public final Throwable error;
        ShowOrderListErrorCommand(Throwable error) {
            super("onLoadOrderListError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrderListError(error);

        }
    }

    @Override
    public void showOrderListError(Throwable error) {
        ShowOrderListErrorCommand command = new ShowOrderListErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showOrderListError(error);
        }

        viewCommands.afterApply(command);
    }

    public class ShowEmptyShopCommand extends ViewCommand<OrderListView> {
        ShowEmptyShopCommand() {
            super("onEmptyShop", AddToEndStrategy.class);
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showEmptyShop();

        }
    }

    @Override
    public void showEmptyShop() {
        ShowEmptyShopCommand command = new ShowEmptyShopCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showEmptyShop();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes any earlier badge command when a new one is added, so only
     * the latest count is replayed. For example, calls with 3 and then 5 leave just 5.
     */
    public class ShowOrderBadgeCommand extends ViewCommand<OrderListView> {
        public final Integer count;
        ShowOrderBadgeCommand(Integer count) {
            super("showOrderBadge", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrderBadge(count);

        }
    }

    @Override
    public void showOrderBadge(Integer count) {
        ShowOrderBadgeCommand command = new ShowOrderBadgeCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.showOrderBadge(count);
        }

        viewCommands.afterApply(command);
    }


    public class ShareAppCommand extends ViewCommand<OrderListView> {
        public final String text;
        ShareAppCommand(String text) {
            super("shareApp", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.shareApp(text);
        }
    }

    @Override
    public void shareApp(String text) {
        ShareAppCommand command = new ShareAppCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView orderListView : views) {
            orderListView.shareApp(text);
        }

        viewCommands.afterApply(command);
    }

}
