/*
 * Records each AddressView call as a Moxy command and forwards it to every attached view, so a
 * view that attaches later can be brought up to date by replaying the queued commands. Each
 * override builds its command, passes it to viewCommands.beforeApply so its strategy can update
 * the queue, returns early when no view is attached, and otherwise calls every view and then
 * afterApply. The strategy chosen in each command's constructor decides replay: location,
 * previous-address and loading commands keep only their newest copy, the validation, house-error
 * and check commands are delivered once, and errors are never queued.
 */
package app.address;

import gb.cydatra.model.database.dbo.PrevAddress;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddressViewState extends MvpViewState<AddressView> implements AddressView{
    @Override
    public void validateAddressFailed() {

        ValidateAddressFailedCommand command = new ValidateAddressFailedCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be replayed once one attaches.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and afterApply is skipped, so a one-time
        // command stays queued until a view actually receives it.
        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.validateAddressFailed();
        }

        // afterApply lets the strategy act on a delivered command; for a one-execution command
        // this removes it so a reattached view does not get it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showCurrentLocation(PrevAddress prevAddress) {

        // The command holds the same PrevAddress object, so replay hands that object to a view
        // that attaches later.
        ShowCurrentLocationCommand command = new ShowCurrentLocationCommand(prevAddress);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.showCurrentLocation(prevAddress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPreviousAddress(List<PrevAddress> prevAddress) {

        // The command stores the list reference as given, without copying, so changes made to that
        // list before replay are what a later view sees.
        SetPreviousAddressCommand command = new SetPreviousAddressCommand(prevAddress);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.setPreviousAddress(prevAddress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void validateAddressSuccess() {

        ValidateAddressSuccessCommand command = new ValidateAddressSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.validateAddressSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCurrentLocation() {

        HideCurrentLocationCommand command = new HideCurrentLocationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.hideCurrentLocation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {

        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {

        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void consumeError(Throwable throwable) {

        ConsumeErrorCommand command = new ConsumeErrorCommand(throwable);
        // Under SkipStrategy nothing is stored, so an error raised while no view is attached
        // reaches no view at all.
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.consumeError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSetHouseError() {

        ShowSetHouseErrorCommand command = new ShowSetHouseErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.showSetHouseError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void checkEnterAddress() {

        CheckEnterAddressCommand command = new CheckEnterAddressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (AddressView view : views)
        {
            view.checkEnterAddress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy drops the earlier copy and appends the new one, so the queue holds at
     * most one show and one hide in the order last issued: show, hide, show leaves [hide, show]
     * and a new view ends up showing the location.
     */
    public class ShowCurrentLocationCommand extends ViewCommand<AddressView>{

        public final PrevAddress address;

        ShowCurrentLocationCommand(PrevAddress address)
        {
            super("showCurrentLocation", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showCurrentLocation(address);
        }
    }

    public class HideCurrentLocationCommand extends ViewCommand<AddressView>{

        HideCurrentLocationCommand()
        {
            super("hideCurrentLocation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.hideCurrentLocation();
        }
    }

    public class SetPreviousAddressCommand extends ViewCommand<AddressView>{

        /**
         * apply passes this stored list to setPreviousAddress each time the command is replayed.
         */
        public final List<PrevAddress> addresses;

        SetPreviousAddressCommand(List<PrevAddress> addresses)
        {
            super("setPreviousAddress", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.setPreviousAddress(addresses);
        }
    }

    /**
     * Works as a pair with HideLoadingCommand like the location commands: after showLoading then
     * hideLoading the queue is [show, hide], so a new view ends in the not-loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<AddressView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddressView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class CheckEnterAddressCommand extends ViewCommand<AddressView> {

        CheckEnterAddressCommand() {
            // OneExecutionStateStrategy delivers the command once and then drops it, so a
            // recreated view does not repeat the address check.
            super("checkEnterAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.checkEnterAddress();
        }
    }

    public class ValidateAddressSuccessCommand extends ViewCommand<AddressView>{

        ValidateAddressSuccessCommand()
        {
            // Delivered once like the other validation result, so a success is not shown again
            // when a view reattaches.
            super("validateAddressSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.validateAddressSuccess();
        }
    }

    public class ValidateAddressFailedCommand extends ViewCommand<AddressView>{

        ValidateAddressFailedCommand()
        {
            super("validateAddressFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.validateAddressFailed();
        }
    }

    public class ShowSetHouseErrorCommand extends ViewCommand<AddressView>{

        ShowSetHouseErrorCommand()
        {
            // Delivered once, so the house error is not shown again after the view is recreated.
            super("showSetHouseError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showSetHouseError();
        }
    }

    public class ConsumeErrorCommand extends ViewCommand<AddressView>
    {
        public final Throwable error;

        ConsumeErrorCommand(Throwable throwable)
        {
            // SkipStrategy keeps no copy, so the error goes only to views attached at the moment
            // consumeError is called.
            super("consumeError", SkipStrategy.class);
            this.error = throwable;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.consumeError(error);
        }
    }

}
