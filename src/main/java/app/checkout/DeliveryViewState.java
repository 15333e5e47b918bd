/*
 * Records each CheckoutView call as a Moxy view command, so the checkout screen's state can be
 * restored when a view detaches and re-attaches, and also forwards the call to every attached
 * view. Each interface method builds a command that holds its arguments and hands it to
 * viewCommands.beforeApply, where the command's strategy updates the saved queue. The method then
 * returns early if no view is attached; otherwise it invokes the same method on each view in views
 * and finally calls afterApply. The nested command classes carry those arguments, and their apply
 * and dispatch methods call back the same CheckoutView method that created them, so a queued
 * command replays the original call. Commands built with AddToEndSingleStrategy stay queued, and
 * only the newest of each class is kept. Commands built with OneExecutionStateStrategy are removed
 * once they have been applied.
 */
package app.checkout;

import gb.cydatra.model.PersonContact;
import gb.cydatra.model.api.response.DeliveryInfo;
import gb.cydatra.model.api.response.OrderInfo;
import gb.cydatra.model.api.response.dataContainer.CalculationTotalData;
import gb.cydatra.model.enums.DeliveryType;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views set, the viewCommands queue and hasNotView. Every override here
 * uses those three in the same order, so any new CheckoutView method needs a matching override and
 * a command class written the same way.
 */
public class DeliveryViewState extends MvpViewState<CheckoutView> implements CheckoutView {
    @Override
    public void showContact(PersonContact contact) {
        // The command is built before the view check so that the call is recorded even when
        // nothing is attached. It captures contact as given, with no null check.
        ViewCommand<CheckoutView> command = new SetPersonContactCommand(contact);
        // beforeApply lets AddToEndSingleStrategy drop any earlier SetPersonContactCommand and
        // append this one. After calls with contacts A and then B, only B is restored to a
        // re-attached view.
        viewCommands.beforeApply(command);
        // With no view attached, the method stops after queueing and afterApply is skipped. The
        // queued command then reaches the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call directly here; the queued command is not applied at
        // this point, so each view sees the call once.
        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showContact(contact);
        }

        // afterApply runs only after every attached view has been called, giving the strategy its
        // chance to prune the queue. Under AddToEndSingleStrategy the command stays queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showStep(int i) {
        // The int is stored unchanged as the command's title. For example, showStep(3) queues a
        // SetDeliveryTitleCommand with title 3, and a later showStep(4) replaces it, because only
        // one command of that class is kept.
        ViewCommand<CheckoutView> command = new SetDeliveryTitleCommand(i);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showStep(i);
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void showDeliveryInfo(DeliveryInfo deliveryInfo) {
        // SetAddressDetailsCommand uses OneExecutionStateStrategy, so unlike most commands here,
        // the delivery info is not restored on every re-attach.
        ViewCommand<CheckoutView> command = new SetAddressDetailsCommand(deliveryInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showDeliveryInfo(deliveryInfo);
        }

        // For this one-shot command, afterApply removes it from the queue once the attached views
        // have handled it, so a view attaching later does not see showDeliveryInfo again. If no
        // view was attached, the early return leaves it queued for the first view that attaches.
        this.viewCommands.afterApply(command);
    }


    @Override
    public void showLoading() {
        // The command recorded for showLoading is HideGiftCommand. Its dispatch calls showLoading,
        // so replaying it reproduces this call.
        ViewCommand<CheckoutView> command = new HideGiftCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentForm() {
        // ShowChangeOrderDialogCommand is one-shot, so showPaymentForm is delivered once rather
        // than on every re-attach.
        ViewCommand<CheckoutView> command = new ShowChangeOrderDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showPaymentForm();
        }

        this.viewCommands.afterApply(command);
    }


    @Override
    public void showDeliveryForm() {
        // EnableMakeOrderButtonCommand and DisableMakeOrderButtonCommand are different classes, so
        // the strategy keeps one of each. After showDeliveryForm and then showPaymentMethods, the
        // queue holds both in that order. A further showDeliveryForm moves its command to the end,
        // giving the order Disable, Enable.
        ViewCommand<CheckoutView> command = new EnableMakeOrderButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showDeliveryForm();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCartEmpty() {
        // showCartEmpty records a one-shot command with no arguments. When no view is attached, it
        // waits in the queue and is delivered to the first view that attaches.
        ViewCommand<CheckoutView> command = new ShowConfirmResetDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showCartEmpty();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCoupon(String s) {
        // The coupon string is stored in the command's url field and passed back unchanged to
        // showCoupon. Because the command is one-shot, it is not restored after it has been
        // applied.
        ViewCommand<CheckoutView> command = new NavigateToUserAddressesCommand(s);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showCoupon(s);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // OpenPaymentUrlCommand holds a reference to orderInfo, so a view that receives it later
        // gets that object in whatever state it is in then.
        ViewCommand<CheckoutView> command = new OpenPaymentUrlCommand(orderInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showOrderInfo(orderInfo);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPhone(String phone) {
        // showPhone is recorded as a one-shot command, so the phone value reaches a view once and
        // is not restored on later re-attaches.
        ViewCommand<CheckoutView> command = new ApplyPromoAutomaticallyCommand(phone);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showPhone(phone);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading and showLoading record different command classes, so both can sit in the
        // queue together. A later call of either moves its own command to the end, so the more
        // recent of the pair replays last.
        ViewCommand<CheckoutView> command = new HidePromoLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentSuccess() {
        // The command for showPaymentSuccess is HideEconomySizeCommand, which carries no
        // arguments, so repeated calls leave a single queue entry.
        ViewCommand<CheckoutView> command = new HideEconomySizeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showPaymentSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSubmitButton() {
        // showSubmitButton and showCancelled record ShowDeliveryShimmerCommand and
        // HideDeliveryShimmerCommand. These are separate classes, so both may be queued, and the
        // one called more recently replays last.
        ViewCommand<CheckoutView> command = new ShowDeliveryShimmerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showSubmitButton();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAddress(String s) {
        // The address string goes into SetTerritoryInfoCommand's address field, and only the
        // latest address stays in the queue.
        ViewCommand<CheckoutView> command = new SetTerritoryInfoCommand(s);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showAddress(s);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentMethods() {
        // DisableMakeOrderButtonCommand is the queued form of showPaymentMethods and replays with
        // no arguments.
        ViewCommand<CheckoutView> command = new DisableMakeOrderButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showPaymentMethods();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRetry() {
        // showRetry records ShowPromoLoadingCommand. hideLoading's HidePromoLoadingCommand does
        // not remove it, because the strategy replaces commands of the same class only.
        ViewCommand<CheckoutView> command = new ShowPromoLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showRetry();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showOrderPlaced() {
        // showOrderPlaced is one-shot: afterApply drops ClearPromoFieldCommand once the attached
        // views have run it.
        ViewCommand<CheckoutView> command = new ClearPromoFieldCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showOrderPlaced();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showOrderError(Throwable throwable) {
        // The throwable is kept in the command, and AddToEndSingleStrategy retains it. A
        // re-attached view therefore receives showOrderError again with the same throwable until
        // another MakeOrderFailedCommand replaces it.
        ViewCommand<CheckoutView> command = new MakeOrderFailedCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showOrderError(throwable);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showTotals(CalculationTotalData calculationTotalData) {
        // The totals object is stored as given; a null value is queued and forwarded as null.
        ViewCommand<CheckoutView> command = new SetCalculationTotalCommand(calculationTotalData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showTotals(calculationTotalData);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showTotalsEmpty() {
        // showTotalsEmpty's HidePromoSizeCommand and showTotals' SetCalculationTotalCommand are
        // separate classes, so both may replay, in the order in which each was last called.
        ViewCommand<CheckoutView> command = new HidePromoSizeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showTotalsEmpty();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCouponResult(String result, boolean valid) {
        // Both arguments are captured in one command, so result and valid always replay as the
        // pair from the most recent call.
        ViewCommand<CheckoutView> command = new ShowPromoMessageCommand(result, valid);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showCouponResult(result, valid);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDeliveryType(DeliveryType deliveryType) {
        // The DeliveryType value is captured in the command's type field, and only the newest one
        // is kept.
        ViewCommand<CheckoutView> command = new SetDeliveryIconCommand(deliveryType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showDeliveryType(deliveryType);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // ShowLoadingCommand and HideLoadingCommand are kept separately. After showProgress and
        // then hideProgress, the queue holds both in that order, so a re-attached view has
        // hideProgress applied last.
        ViewCommand<CheckoutView> command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        ViewCommand<CheckoutView> command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showShippingResult(String text, boolean selected) {
        // text and selected are stored as selectedTime and select, and they replay in that order
        // to showShippingResult.
        ViewCommand<CheckoutView> command = new SetSelectedTimeCommand(text, selected);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showShippingResult(text, selected);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState records HidePromoMessageCommand, which is separate from
        // showCouponResult's ShowPromoMessageCommand, so whichever was called last replays last.
        ViewCommand<CheckoutView> command = new HidePromoMessageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showEmptyState();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // FetchErrorCommand is a different class from MakeOrderFailedCommand, so an error from
        // showError and one from showOrderError can both be restored.
        ViewCommand<CheckoutView> command = new FetchErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showError(throwable);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // The message is stored in SetDeliveryAddressCommand's address field and passed back
        // unchanged to showMessage.
        ViewCommand<CheckoutView> command = new SetDeliveryAddressCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showMessage(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showOrderDetails(OrderInfo orderInfo) {
        // NavigateToMakeOrderSuccessCommand is one-shot, so showOrderDetails reaches a view once.
        // If no view is attached, the command waits in the queue for the first view that attaches.
        ViewCommand<CheckoutView> command = new NavigateToMakeOrderSuccessCommand(orderInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showOrderDetails(orderInfo);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String phone) {
        // The argument, named phone here, is stored in the command's method field and passed back
        // to showTitle.
        ViewCommand<CheckoutView> command = new SetPaymentMethodCommand(phone);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showTitle(phone);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDone() {
        // showDone and showClose record EnablePromoCommand and DisablePromoCommand. When both are
        // queued, the one called more recently sits at the end and replays last.
        ViewCommand<CheckoutView> command = new EnablePromoCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showDone();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCancelled() {
        ViewCommand<CheckoutView> command = new HideDeliveryShimmerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showCancelled();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPair(String gift_name, String gift_image) {
        // gift_name goes to the name field and gift_image to the image field. dispatch passes them
        // back in that order, so showPair's argument order is preserved on replay.
        ViewCommand<CheckoutView> command = new ShowGiftCommand(gift_name, gift_image);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showPair(gift_name, gift_image);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showClose() {
        ViewCommand<CheckoutView> command = new DisablePromoCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<CheckoutView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            ((CheckoutView) viewIterator.next()).showClose();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the step number for showStep. The constructor passes a tag and a strategy class to
     * ViewCommand, and the strategy decides how long the command stays queued.
     */
    public class SetDeliveryTitleCommand extends ViewCommand<CheckoutView> {
        public final int title;

        SetDeliveryTitleCommand(int i) {
            super("setDeliveryTitle", AddToEndSingleStrategy.class);
            this.title = i;
        }

        /**
         * dispatch is the single place that maps this command back to its view method. apply
         * delegates to it, so changing the target call needs only this line.
         */
        public void dispatch(CheckoutView obj) {
            obj.showStep(this.title);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class SetDeliveryAddressCommand extends ViewCommand<CheckoutView> {
        /**
         * Carries the string that showMessage received.
         */
        public final String address;

        SetDeliveryAddressCommand(String str) {
            super("setDeliveryAddress", AddToEndSingleStrategy.class);
            this.address = str;
        }

        public void dispatch(CheckoutView obj) {
            obj.showMessage(this.address);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class SetDeliveryIconCommand extends ViewCommand<CheckoutView> {
        public final DeliveryType type;

        SetDeliveryIconCommand(DeliveryType deliveryType) {
            super("setDeliveryIcon", AddToEndSingleStrategy.class);
            this.type = deliveryType;
        }

        public void dispatch(CheckoutView obj) {
            obj.showDeliveryType(this.type);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * One-shot carrier for showDeliveryInfo: under OneExecutionStateStrategy it is removed after
     * it has been applied once.
     */
    public class SetAddressDetailsCommand extends ViewCommand<CheckoutView> {
        public final DeliveryInfo info;

        SetAddressDetailsCommand(DeliveryInfo deliveryInfo) {
            super("setAddressDetails", OneExecutionStateStrategy.class);
            this.info = deliveryInfo;
        }

        public void dispatch(CheckoutView obj) {
            obj.showDeliveryInfo(this.info);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class SetPaymentMethodCommand extends ViewCommand<CheckoutView> {
        public final String method;

        SetPaymentMethodCommand(String str) {
            super("setPaymentMethod", AddToEndSingleStrategy.class);
            this.method = str;
        }

        public void dispatch(CheckoutView obj) {
            obj.showTitle(this.method);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Pairs the text and flag from showShippingResult so that they are always replaced together.
     */
    public class SetSelectedTimeCommand extends ViewCommand<CheckoutView> {
        public final String selectedTime;
        public final boolean select;

        SetSelectedTimeCommand(String str, boolean z) {
            super("setSelectedTime", AddToEndSingleStrategy.class);
            this.selectedTime = str;
            this.select = z;
        }

        public void dispatch(CheckoutView obj) {
            obj.showShippingResult(this.selectedTime, this.select);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class SetTerritoryInfoCommand extends ViewCommand<CheckoutView> {
        public final String address;

        SetTerritoryInfoCommand(String str) {
            super("setTerritoryInfo", AddToEndSingleStrategy.class);
            this.address = str;
        }

        public void dispatch(CheckoutView obj) {
            obj.showAddress(this.address);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Keeps the PersonContact reference from showContact; a later showContact replaces this
     * command in the queue.
     */
    public class SetPersonContactCommand extends ViewCommand<CheckoutView> {
        public final PersonContact model;

        SetPersonContactCommand(PersonContact personContact) {
            super("setPersonContact", AddToEndSingleStrategy.class);
            this.model = personContact;
        }

        public void dispatch(CheckoutView obj) {
            obj.showContact(this.model);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Keeps the Throwable from showError, so a view that attaches after the failure still receives
     * it.
     */
    public class FetchErrorCommand extends ViewCommand<CheckoutView> {
        public final Throwable error;

        FetchErrorCommand(Throwable th) {
            super("onFetchError", AddToEndSingleStrategy.class);
            this.error = th;
        }

        public void dispatch(CheckoutView obj) {
            obj.showError(this.error);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Keeps the Throwable from showOrderError under its own class, independent of
     * FetchErrorCommand.
     */
    public class MakeOrderFailedCommand extends ViewCommand<CheckoutView> {
        public final Throwable error;

        MakeOrderFailedCommand(Throwable th) {
            super("onMakeOrderFailed", AddToEndSingleStrategy.class);
            this.error = th;
        }

        public void dispatch(CheckoutView obj) {
            obj.showOrderError(this.error);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Carries no data; replaying it calls showProgress.
     */
    public class ShowLoadingCommand extends ViewCommand<CheckoutView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showProgress();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class HideLoadingCommand extends ViewCommand<CheckoutView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.hideProgress();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class ShowDeliveryShimmerCommand extends ViewCommand<CheckoutView> {
        ShowDeliveryShimmerCommand() {
            super("showDeliveryShimmer", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showSubmitButton();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Carries no data; replaying it calls showCancelled.
     */
    public class HideDeliveryShimmerCommand extends ViewCommand<CheckoutView> {
        HideDeliveryShimmerCommand() {
            super("hideDeliveryShimmer", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showCancelled();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class ShowPromoLoadingCommand extends ViewCommand<CheckoutView> {
        ShowPromoLoadingCommand() {
            super("showPromoLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showRetry();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class HidePromoLoadingCommand extends ViewCommand<CheckoutView> {
        HidePromoLoadingCommand() {
            super("hidePromoLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.hideLoading();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * The message and flag set here come from one showCouponResult call and are never split on
     * replay.
     */
    public class ShowPromoMessageCommand extends ViewCommand<CheckoutView> {
        public final String message;
        public final boolean valid;

        ShowPromoMessageCommand(String str, boolean z) {
            super("showPromoMessage", AddToEndSingleStrategy.class);
            this.message = str;
            this.valid = z;
        }

        public void dispatch(CheckoutView obj) {
            obj.showCouponResult(this.message, this.valid);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class HidePromoMessageCommand extends ViewCommand<CheckoutView> {
        HidePromoMessageCommand() {
            super("hidePromoMessage", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showEmptyState();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * A one-shot command with no data that delivers showCartEmpty once.
     */
    public class ShowConfirmResetDialogCommand extends ViewCommand<CheckoutView> {
        ShowConfirmResetDialogCommand() {
            super("showConfirmResetDialog", OneExecutionStateStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showCartEmpty();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class ShowChangeOrderDialogCommand extends ViewCommand<CheckoutView> {
        ShowChangeOrderDialogCommand() {
            super("showChangeOrderDialog", OneExecutionStateStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showPaymentForm();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class DisablePromoCommand extends ViewCommand<CheckoutView> {
        DisablePromoCommand() {
            super("disablePromo", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showClose();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class EnablePromoCommand extends ViewCommand<CheckoutView> {
        EnablePromoCommand() {
            super("enablePromo", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showDone();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * A one-shot command with no data; once applied, showOrderPlaced is not repeated on a later
     * attach.
     */
    public class ClearPromoFieldCommand extends ViewCommand<CheckoutView> {
        ClearPromoFieldCommand() {
            super("clearPromoField", OneExecutionStateStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showOrderPlaced();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class HidePromoSizeCommand extends ViewCommand<CheckoutView> {
        HidePromoSizeCommand() {
            super("hidePromoSize", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showTotalsEmpty();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class HideEconomySizeCommand extends ViewCommand<CheckoutView> {
        HideEconomySizeCommand() {
            super("hideEconomySize", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showPaymentSuccess();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Carries no data; replaying it calls showPaymentMethods.
     */
    public class DisableMakeOrderButtonCommand extends ViewCommand<CheckoutView> {
        DisableMakeOrderButtonCommand() {
            super("disableMakeOrderButton", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showPaymentMethods();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class EnableMakeOrderButtonCommand extends ViewCommand<CheckoutView> {
        EnableMakeOrderButtonCommand() {
            super("enableMakeOrderButton", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showDeliveryForm();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Carries the string from showPhone once. After it has been applied, the strategy removes it,
     * so there is nothing to restore on later attaches.
     */
    public class ApplyPromoAutomaticallyCommand extends ViewCommand<CheckoutView> {
        public final String phone;

        ApplyPromoAutomaticallyCommand(String str) {
            super("applyPromoAutomatically", OneExecutionStateStrategy.class);
            this.phone = str;
        }

        public void dispatch(CheckoutView obj) {
            obj.showPhone(this.phone);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class ShowGiftCommand extends ViewCommand<CheckoutView> {
        /**
         * Fields are declared image then name, but the constructor fills name from its first
         * argument and image from its second, matching showPair's order.
         */
        public final String image;
        public final String name;

        ShowGiftCommand(String str, String str2) {
            super("showGift", AddToEndSingleStrategy.class);
            this.name = str;
            this.image = str2;
        }

        public void dispatch(CheckoutView obj) {
            obj.showPair(this.name, this.image);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    public class HideGiftCommand extends ViewCommand<CheckoutView> {
        HideGiftCommand() {
            super("hideGift", AddToEndSingleStrategy.class);
        }

        public void dispatch(CheckoutView obj) {
            obj.showLoading();
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Holds the totals object passed to showTotals by reference, and replay hands the same object
     * back.
     */
    public class SetCalculationTotalCommand extends ViewCommand<CheckoutView> {
        public final CalculationTotalData total;

        SetCalculationTotalCommand(CalculationTotalData calculationTotalData) {
            super("setCalculationTotal", AddToEndSingleStrategy.class);
            this.total = calculationTotalData;
        }

        public void dispatch(CheckoutView obj) {
            obj.showTotals(this.total);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Stores showCoupon's string as url and delivers it once.
     */
    public class NavigateToUserAddressesCommand extends ViewCommand<CheckoutView> {
        public final String url;

        NavigateToUserAddressesCommand(String str) {
            super("navigateToUserAddresses", OneExecutionStateStrategy.class);
            this.url = str;
        }

        public void dispatch(CheckoutView obj) {
            obj.showCoupon(this.url);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * Wraps an OrderInfo for showOrderDetails as a one-shot command. Although
     * OpenPaymentUrlCommand also wraps an OrderInfo, it is a separate class, so each is queued and
     * removed independently.
     */
    public class NavigateToMakeOrderSuccessCommand extends ViewCommand<CheckoutView> {
        public final OrderInfo orderInfo;

        NavigateToMakeOrderSuccessCommand(OrderInfo orderInfo) {
            super("navigateToMakeOrderSuccess", OneExecutionStateStrategy.class);
            this.orderInfo = orderInfo;
        }

        public void dispatch(CheckoutView obj) {
            obj.showOrderDetails(this.orderInfo);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }

    /**
     * One-shot carrier for showOrderInfo. Once a view has applied it, it is removed and is not
     * delivered again.
     */
    public class OpenPaymentUrlCommand extends ViewCommand<CheckoutView> {
        public final OrderInfo orderInfo;

        OpenPaymentUrlCommand(OrderInfo orderInfo) {
            super("openPaymentUrl", OneExecutionStateStrategy.class);
            this.orderInfo = orderInfo;
        }

        public void dispatch(CheckoutView obj) {
            obj.showOrderInfo(this.orderInfo);
        }

        @Override
        public void apply(CheckoutView view) {
            dispatch(view);
        }
    }
}
