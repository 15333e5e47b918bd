/*
 * Moxy view state for the payment-methods screen. Each method records a command with beforeApply
 * and returns early if no view is attached; otherwise it calls every attached view, then
 * afterApply. The methods-list and loading commands keep only their latest instance through
 * AddToEndSingleStrategy and are replayed on reattach. closeScreen is one-shot: it stays queued
 * while no view is attached and is removed after it has been delivered.
 */
package app.payment;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsViewState extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {
    public void showPaymentMethods(List paymentMethods) {
        PaymentMethodsViewState.ShowPaymentMethodsCommand command = new PaymentMethodsViewState.ShowPaymentMethodsCommand(paymentMethods);
        this.viewCommands.beforeApply(command);
        // The early return leaves afterApply uncalled; the AddToEndSingle entry stays in the queue
        // for replay either way.
        if (this.hasNotView()) {
            return;
        } else {
            java.util.Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentMethodsView view = (PaymentMethodsView)iterator.next();
                view.showPaymentMethods(paymentMethods);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Calling showLoading twice leaves one ShowLoadingCommand in the queue, because the newer one
     * replaces the older.
     */
    public void showLoading() {
        PaymentMethodsViewState.ShowLoadingCommand command = new PaymentMethodsViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            java.util.Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentMethodsView view = (PaymentMethodsView)iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void hideLoading() {
        PaymentMethodsViewState.HideLoadingCommand command = new PaymentMethodsViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentMethodsView view = (PaymentMethodsView)iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void closeScreen() {
        PaymentMethodsViewState.CloseScreenCommand command = new PaymentMethodsViewState.CloseScreenCommand();
        this.viewCommands.beforeApply(command);
        // If no view is attached when closeScreen is called, the command stays queued and closes
        // the next attached view once.
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentMethodsView view = (PaymentMethodsView)iterator.next();
                view.closeScreen();
            }

            // Removes the one-shot close command so a view attached later does not receive it
            // again.
            this.viewCommands.afterApply(command);
        }
    }

    public class ShowPaymentMethodsCommand extends ViewCommand<PaymentMethodsView> {
        /**
         * Holds the caller's list reference without copying; a replay hands that same object to
         * the view.
         */
        public final List methods;

        ShowPaymentMethodsCommand(List methods) {
            super("showPaymentMethods", AddToEndSingleStrategy.class);
            this.methods = methods;
        }

        public void apply(PaymentMethodsView mvpView) {
            mvpView.showPaymentMethods(this.methods);
        }
    }

    public class HideLoadingCommand extends ViewCommand<PaymentMethodsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(PaymentMethodsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class CloseScreenCommand extends ViewCommand<PaymentMethodsView> {
        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentMethodsView mvpView) {
            mvpView.closeScreen();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentMethodsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(PaymentMethodsView mvpView) {
            mvpView.showLoading();
        }
    }
}
