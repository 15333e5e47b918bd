/*
 * Records every DeliveryView call as a Moxy command and forwards it to the currently attached
 * views, so a view that attaches later or is re-created gets the screen state replayed. Each
 * interface method builds a command and passes it to viewCommands.beforeApply so the chosen
 * strategy updates the queue. It then returns early if no view is attached, otherwise calls each
 * view and then afterApply. AddToEndSingleStrategy commands keep only their latest instance as
 * lasting state, SkipStrategy commands are never queued, and OneExecutionStateStrategy commands
 * stay queued until applied once.
 */
package delivery;

import address.AddressItem;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.enums.CatalogAvailabilityType;
import gb.cydatra.model.enums.DeliveryType;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Inherits views, the set of attached views, and viewCommands, the replay queue that each
 * command's strategy edits; attaching a view replays that queue onto it.
 */
public class DeliveryViewState extends MvpViewState<DeliveryView> implements DeliveryView {

    @Override
    public void setDeliveryTime(String s) {
        SetDeliveryTimeCommand command = new SetDeliveryTimeCommand(s);
        // Calling beforeApply ahead of the hasNotView check lets the strategy queue the command
        // even with no view attached, so a time set meanwhile reaches the next view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Live views get the call directly; the queued command is used only to replay onto views
        // attached later.
        for (DeliveryView view : views) {
            view.setDeliveryTime(s);
        }

        // afterApply tells the strategy the command has run; under AddToEndSingleStrategy the
        // command stays queued as state.
        viewCommands.afterApply(command);
    }

    @Override
    public void setUnselectDeliveryTime() {
        // Unselecting has its own command class, and AddToEndSingleStrategy removes only earlier
        // commands of the same class: setDeliveryTime("10:00"), unselect, setDeliveryTime("11:00")
        // leaves the queue as unselect then the 11:00 time, replayed in that order.
        SetUnselectDeliveryTimeCommand command = new SetUnselectDeliveryTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.setUnselectDeliveryTime();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddNewAddress() {
        NavigateToAddNewAddressCommand command = new NavigateToAddNewAddressCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so under OneExecutionStateStrategy the navigation stays
        // queued and runs once on the next view to attach instead of being lost.
        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToAddNewAddress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddressData(PrevAddress prevAddress, boolean z) {
        // Both arguments are held in the command, so a replay passes the same address and flag the
        // presenter gave.
        NavigateToAddressDataCommand command = new NavigateToAddressDataCommand(prevAddress, z);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToAddressData(prevAddress, z);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideDateTimeSelector() {
        HideDateTimeSelectorCommand command = new HideDateTimeSelectorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.hideDateTimeSelector();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDateTimeSelector() {
        // Show and hide are separate classes, so each keeps only its latest instance and queue
        // order decides the end state: show, hide, show leaves hide then show, replaying to a
        // visible selector.
        ShowDateTimeSelectorCommand command = new ShowDateTimeSelectorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDateTimeSelector();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openConfirmDeleteDialog() {
        // Once applied, this one-execution command leaves the queue, so re-creating the view does
        // not open the dialog again.
        OpenConfirmDeleteDialogCommand command = new OpenConfirmDeleteDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.openConfirmDeleteDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Loading follows the same rule as the selector: showLoading then hideLoading keeps both
        // commands and replays them in that order, ending with loading hidden.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        // Closing is one-execution as well, so a re-created view is not closed again after the
        // close has been applied once.
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void consumeError(Throwable th) {
        // SkipStrategy keeps the error out of the queue, so an error raised with no view attached
        // is dropped, and none is replayed on reattachment.
        ConsumeErrorCommand command = new ConsumeErrorCommand(th);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.consumeError(th);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNewAddressTitle(DeliveryType deliveryType) {
        // setNewAddressTitle and setTitle are separate classes, so each keeps its own latest
        // deliveryType in the queue and neither replaces the other.
        SetNewAddressTitleCommand command = new SetNewAddressTitleCommand(deliveryType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.setNewAddressTitle(deliveryType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(DeliveryType deliveryType) {
        SetTitleCommand command = new SetTitleCommand(deliveryType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.setTitle(deliveryType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToDateTimeChoose() {
        // Opening the chooser is one-execution too, so a replay after the first application does
        // not push it twice.
        NavigateToDateTimeChooseCommand command = new NavigateToDateTimeChooseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToDateTimeChoose();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSystemToast(String s) {
        // Like errors, toasts use SkipStrategy: only views attached at call time show the message.
        ShowSystemToastCommand command = new ShowSystemToastCommand(s);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showSystemToast(s);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddNewStore(List<CatalogAvailabilityType> list) {
        // The command holds the list reference, not a copy, so if the list is changed before a
        // delayed replay, the view receives the changed contents.
        NavigateToAddNewStoreCommand command = new NavigateToAddNewStoreCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToAddNewStore(list);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUserAddresses(List<AddressItem> list, int i) {
        // List and position travel in one command, so a new call replaces both together and a
        // replay never pairs a list with a stale position.
        ShowUserAddressesCommand command = new ShowUserAddressesCommand(list, i);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showUserAddresses(list, i);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command class keeps the call's arguments in final fields and repeats the call in
     * apply; the first super argument is the tag and the second picks the strategy class.
     */
    public class ShowLoadingCommand extends ViewCommand<DeliveryView> {

        /**
         * Package-private, so commands are built inside the delivery package, here by the
         * interface methods above.
         */
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<DeliveryView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class SetTitleCommand extends ViewCommand<DeliveryView> {

        public final DeliveryType type;

        SetTitleCommand(DeliveryType deliveryType) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.type = deliveryType;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.setTitle(type);
        }
    }

    public class SetNewAddressTitleCommand extends ViewCommand<DeliveryView> {

        public final DeliveryType type;

        SetNewAddressTitleCommand(DeliveryType deliveryType) {
            super("setNewAddressTitle", AddToEndSingleStrategy.class);
            this.type = deliveryType;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.setNewAddressTitle(type);
        }
    }

    public class ShowUserAddressesCommand extends ViewCommand<DeliveryView> {

        public final List<AddressItem> addresses;
        public final int position;

        ShowUserAddressesCommand(List<AddressItem> list, int i) {
            super("showUserAddresses", AddToEndSingleStrategy.class);
            this.addresses = list;
            this.position = i;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showUserAddresses(addresses, position);
        }
    }

    public class ShowDateTimeSelectorCommand extends ViewCommand<DeliveryView> {

        ShowDateTimeSelectorCommand() {
            super("showDateTimeSelector", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDateTimeSelector();
        }
    }

    public class HideDateTimeSelectorCommand extends ViewCommand<DeliveryView> {

        HideDateTimeSelectorCommand() {
            super("hideDateTimeSelector", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.hideDateTimeSelector();
        }
    }

    public class SetDeliveryTimeCommand extends ViewCommand<DeliveryView> {

        /**
         * Time string passed through unchanged; null is not checked here.
         */
        public final String time;

        SetDeliveryTimeCommand(String s) {
            super("setDeliveryTime", AddToEndSingleStrategy.class);
            this.time = s;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.setDeliveryTime(time);
        }
    }

    public class SetUnselectDeliveryTimeCommand extends ViewCommand<DeliveryView> {

        SetUnselectDeliveryTimeCommand() {
            super("setUnselectDeliveryTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.setUnselectDeliveryTime();
        }
    }

    public class ConsumeErrorCommand extends ViewCommand<DeliveryView> {

        /**
         * Because SkipStrategy never queues this command, apply is not reached through replay.
         */
        public final Throwable error;

        ConsumeErrorCommand(Throwable th) {
            super("consumeError", SkipStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.consumeError(error);
        }
    }

    public class ShowSystemToastCommand extends ViewCommand<DeliveryView> {

        public final String message;

        ShowSystemToastCommand(String s) {
            super("showSystemToast", SkipStrategy.class);
            this.message = s;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showSystemToast(message);
        }
    }

    public class OpenConfirmDeleteDialogCommand extends ViewCommand<DeliveryView> {

        OpenConfirmDeleteDialogCommand() {
            // OneExecutionStateStrategy removes this command in afterApply, after the first view
            // has run it.
            super("openConfirmDeleteDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.openConfirmDeleteDialog();
        }
    }

    public class NavigateToDateTimeChooseCommand extends ViewCommand<DeliveryView> {

        NavigateToDateTimeChooseCommand() {
            super("navigateToDateTimeChoose", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.navigateToDateTimeChoose();
        }
    }

    public class NavigateToAddNewAddressCommand extends ViewCommand<DeliveryView> {

        NavigateToAddNewAddressCommand() {
            super("navigateToAddNewAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.navigateToAddNewAddress();
        }
    }

    public class NavigateToAddNewStoreCommand extends ViewCommand<DeliveryView> {

        /**
         * The catalog availability types the stores map is opened with.
         */
        public final List<CatalogAvailabilityType> stores;

        NavigateToAddNewStoreCommand(List<CatalogAvailabilityType> list) {
            super("navigateToAddNewStore", OneExecutionStateStrategy.class);
            this.stores = list;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.navigateToAddNewStore(stores);
        }
    }

    public class NavigateToAddressDataCommand extends ViewCommand<DeliveryView> {

        public final PrevAddress address;
        /**
         * Set from the flag given to navigateToAddressData and passed back unchanged in apply.
         */
        public final boolean isNew;

        NavigateToAddressDataCommand(PrevAddress prevAddress, boolean z) {
            super("navigateToAddressData", OneExecutionStateStrategy.class);
            this.address = prevAddress;
            this.isNew = z;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.navigateToAddressData(address, isNew);
        }
    }

    public class CloseScreenCommand extends ViewCommand<DeliveryView> {

        CloseScreenCommand() {
            // As with every command here, the tag equals the name of the view method that apply
            // calls.
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.closeScreen();
        }
    }
}
