/*
 * Acts as a Moxy view-state proxy for GoodsView. Each call is wrapped in a command that is passed
 * to viewCommands.beforeApply, then forwarded to every attached view, then passed to afterApply.
 * The queue replays stored commands when a view attaches, according to each command's strategy.
 * One-execution commands (alerts, favorite errors) run once and are then dropped.
 * Add-to-end-single commands keep only the latest command of their class. Skip commands are never
 * stored, so calls made while no view is attached are lost for them.
 */
package goods.cart;

import gb.cydatra.domain.model.CartWidgetInfo;
import gb.cydatra.domain.model.Product;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class GoodsViewState extends MvpViewState<GoodsView> implements GoodsView {

    @Override
    public void showAlert(Throwable error) {
        ShowAlertCommand showAlertCommand = new ShowAlertCommand(error);
        // Queuing comes before the view check, so a command issued with no view attached can still
        // be replayed later if its strategy keeps it.
        viewCommands.beforeApply(showAlertCommand);

        // Returning early skips afterApply, so a one-execution alert stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.showAlert(error);
        }

        // For OneExecutionStateStrategy, afterApply removes the command, so reattaching a view
        // does not show the same alert again.
        viewCommands.afterApply(showAlertCommand);
    }

    @Override
    public void onChangeFavoriteError(Throwable error) {
        ChangeFavoriteErrorCommand changeFavoriteErrorCommand = new ChangeFavoriteErrorCommand(error);
        viewCommands.beforeApply(changeFavoriteErrorCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.onChangeFavoriteError(error);
        }

        viewCommands.afterApply(changeFavoriteErrorCommand);
    }

    @Override
    public void setGood(Product product) {
        SetGoodCommand setGoodCommand = new SetGoodCommand(product);
        // Add-to-end-single replaces any earlier SetGoodCommand, so a reattached view gets only
        // the last product. A queued LoadGoodErrorCommand is a different class and stays alongside
        // it, and replay follows queue order.
        viewCommands.beforeApply(setGoodCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.setGood(product);
        }

        viewCommands.afterApply(setGoodCommand);
    }

    @Override
    public void onLoadGoodError() {
        LoadGoodErrorCommand loadGoodErrorCommand = new LoadGoodErrorCommand();
        viewCommands.beforeApply(loadGoodErrorCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.onLoadGoodError();
        }

        viewCommands.afterApply(loadGoodErrorCommand);
    }

    @Override
    public void handleCartWidgetState(CartWidgetInfo info) {
        CartWidgetStateCommand cartWidgetStateCommand = new CartWidgetStateCommand(info);
        // Only the most recent cart widget info survives in the queue for replay.
        viewCommands.beforeApply(cartWidgetStateCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.handleCartWidgetState(info);
        }

        viewCommands.afterApply(cartWidgetStateCommand);
    }

    @Override
    public void showNotAvailableGoodError(String reason) {
        NotAvailableGoodErrorCommand notAvailableGoodErrorCommand = new NotAvailableGoodErrorCommand(reason);
        // Under SkipStrategy the queue keeps nothing, so the reason reaches only views attached at
        // this moment.
        viewCommands.beforeApply(notAvailableGoodErrorCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.showNotAvailableGoodError(reason);
        }

        viewCommands.afterApply(notAvailableGoodErrorCommand);
    }

    @Override
    public void setCurrentFavoriteState(Boolean state) {
        // Favorite state also uses SkipStrategy, so a reattached view gets no replay and keeps
        // whatever state it already shows.
        FavoriteStateCommand favoriteStateCommand = new FavoriteStateCommand(state);
        viewCommands.beforeApply(favoriteStateCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.setCurrentFavoriteState(state);
        }

        viewCommands.afterApply(favoriteStateCommand);
    }

    @Override
    public void setCartBtnIsVisible(boolean isVisible) {
        CartBtnVisibilityCommand cartBtnVisibilityCommand = new CartBtnVisibilityCommand(isVisible);
        viewCommands.beforeApply(cartBtnVisibilityCommand);

        if (hasNotView()) {
            return;
        }
        for (GoodsView view : views) {
            view.setCartBtnIsVisible(isVisible);
        }

        viewCommands.afterApply(cartBtnVisibilityCommand);
    }

    /**
     * Each command stores a tag string, a strategy class and the call's arguments. apply repeats
     * the original call on a view during replay.
     */
    public class ShowAlertCommand extends ViewCommand<GoodsView> {
        public final Throwable error;

        ShowAlertCommand(Throwable error) {
            super("showAlert", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.showAlert(error);
        }
    }

    public class ChangeFavoriteErrorCommand extends ViewCommand<GoodsView> {
        public final Throwable error;

        ChangeFavoriteErrorCommand(Throwable error) {
            super("onChangeFavoriteError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.onChangeFavoriteError(error);
        }
    }

    public class SetGoodCommand extends ViewCommand<GoodsView> {
        public final Product product;

        SetGoodCommand(Product product) {
            super("setGood", AddToEndSingleStrategy.class);
            this.product = product;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.setGood(product);
        }
    }

    /**
     * Carries no data, so at most one copy waits in the queue, and replaying it simply repeats the
     * error callback.
     */
    public class LoadGoodErrorCommand extends ViewCommand<GoodsView> {
        LoadGoodErrorCommand() {
            super("onLoadGoodError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.onLoadGoodError();
        }
    }

    public class CartWidgetStateCommand extends ViewCommand<GoodsView> {
        public final CartWidgetInfo info;

        CartWidgetStateCommand(CartWidgetInfo info) {
            super("handleCartWidgetState", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.handleCartWidgetState(info);
        }
    }

    public class NotAvailableGoodErrorCommand extends ViewCommand<GoodsView> {
        public final String reason;

        NotAvailableGoodErrorCommand(String reason) {
            // The skip strategy means this command is never held for a view attached later.
            super("showNotAvailableGoodError", SkipStrategy.class);
            this.reason = reason;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.showNotAvailableGoodError(reason);
        }
    }

    public class FavoriteStateCommand extends ViewCommand<GoodsView> {
        public final Boolean state;

        FavoriteStateCommand(Boolean state) {
            super("setCurrentFavoriteState", SkipStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.setCurrentFavoriteState(state);
        }
    }

    /**
     * Stores the primitive flag by value, so replay shows the visibility as it was at call time.
     */
    public class CartBtnVisibilityCommand extends ViewCommand<GoodsView> {
        public final boolean isVisible;

        CartBtnVisibilityCommand(boolean isVisible) {
            super("setCartBtnIsVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.setCartBtnIsVisible(isVisible);
        }
    }
}
