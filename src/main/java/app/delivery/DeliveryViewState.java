/*
 * Records each call made on the delivery screen's view as a command object and passes it on to
 * every attached view, so a view attached later can be brought up to date from the kept commands.
 * Each interface method builds its command, lets the command's strategy update the saved queue
 * through beforeApply, calls the same method on each view in views if any are attached, then calls
 * afterApply. The nested command classes hold the call's arguments and name the strategy that
 * decides how long a command stays in the queue.
 */
package app.delivery;

import java.util.List;

import gb.cydatra.model.enums.CatalogAvailabilityType;
import gb.cydatra.model.enums.DeliveryType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DeliveryViewState extends MvpViewState<DeliveryView> implements DeliveryView {

	@Override
	public void setDeliveryMethods(List<DeliveryType> methods, int selectedDeliveryMethod) {
		SetDeliveryMethodsCommand command;
		command = new SetDeliveryMethodsCommand(methods, selectedDeliveryMethod);
		// beforeApply runs before the view check so the command is queued, or replaces an older
		// one, even when no view is attached; that saved queue is what a view gets when it
		// attaches later.
		viewCommands.beforeApply(command);

		// With no view the method returns before afterApply, so a one-shot command stays queued
		// and still runs once a view attaches.
		if (hasNotView()) {
			return;
		}

		// Each attached view receives the same arguments that were stored in the command.
		for (DeliveryView v : views) {
			v.setDeliveryMethods(methods, selectedDeliveryMethod);
		}

		// afterApply lets the strategy drop the command once it has been delivered; the one-shot
		// strategy removes it here so a later attach does not repeat it.
		viewCommands.afterApply(command);
	}

	@Override
	public void setDeliveryTime(String title) {
		SetDeliveryTimeCommand command;
		command = new SetDeliveryTimeCommand(title);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setDeliveryTime(title);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setUnselectDeliveryTime() {
		SetUnselectDeliveryTimeCommand command;
		command = new SetUnselectDeliveryTimeCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setUnselectDeliveryTime();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void disableSelectButton() {
		DisableSelectButtonCommand command;
		command = new DisableSelectButtonCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.disableSelectButton();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setTimeTitleForPickup() {
		SetTimeTitleForPickupCommand command;
		command = new SetTimeTitleForPickupCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setTimeTitleForPickup();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideDeliveryMethods() {
		HideDeliveryMethodsCommand command;
		command = new HideDeliveryMethodsCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.hideDeliveryMethods();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void navigateToUserAddresses(String storeCode) {
		NavigateToUserAddressesCommand command;
		command = new NavigateToUserAddressesCommand(storeCode);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.navigateToUserAddresses(storeCode);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void navigateToAddNewAddress() {
		NavigateToAddNewAddressCommand command;
		command = new NavigateToAddNewAddressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.navigateToAddNewAddress();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showInfoButton() {
		ShowInfoButtonCommand command;
		command = new ShowInfoButtonCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.showInfoButton();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setSelectedAddress(String cityName, String streetName) {
		SetSelectedAddressCommand command;
		command = new SetSelectedAddressCommand(cityName, streetName);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setSelectedAddress(cityName, streetName);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideInfoButton() {
		HideInfoButtonCommand command;
		command = new HideInfoButtonCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.hideInfoButton();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setAddressTitleForPickup() {
		SetAddressTitleForPickupCommand command;
		command = new SetAddressTitleForPickupCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setAddressTitleForPickup();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand command;
		command = new ShowLoadingCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.showLoading();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand command;
		command = new HideLoadingCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.hideLoading();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void closeScreen() {
		CloseScreenCommand command;
		command = new CloseScreenCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.closeScreen();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setUnselectAddress() {
		SetUnselectAddressCommand command;
		command = new SetUnselectAddressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setUnselectAddress();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void consumeError(Throwable exception) {
		ConsumeErrorCommand command;
		command = new ConsumeErrorCommand(exception);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.consumeError(exception);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setTimeTitleForDelivery() {
		SetTimeTitleForDeliveryCommand command;
		command = new SetTimeTitleForDeliveryCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setTimeTitleForDelivery();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void enableSelectButton() {
		EnableSelectButtonCommand command;
		command = new EnableSelectButtonCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.enableSelectButton();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void navigateToDateTimeChoose() {
		NavigateToDateTimeChooseCommand command;
		command = new NavigateToDateTimeChooseCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.navigateToDateTimeChoose();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showSystemToast(String message) {
		ShowSystemToastCommand command;
		command = new ShowSystemToastCommand(message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.showSystemToast(message);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setAddressTitleForDelivery() {
		SetAddressTitleForDeliveryCommand command;
		command = new SetAddressTitleForDeliveryCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.setAddressTitleForDelivery();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void openInfoScreen() {
		OpenInfoScreenCommand command;
		command = new OpenInfoScreenCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.openInfoScreen();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void navigateToAddNewStore(List<CatalogAvailabilityType> stores) {
		NavigateToAddNewStoreCommand command;
		command = new NavigateToAddNewStoreCommand(stores);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryView v : views) {
			v.navigateToAddNewStore(stores);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Show and hide are separate command types, so the queue can hold one of each; the one called
	 * last sits later and wins on replay. For example, show, hide, show leaves hide then show in
	 * the queue, so a newly attached view ends with the button shown.
	 */
	public class ShowInfoButtonCommand extends ViewCommand<DeliveryView> {
		ShowInfoButtonCommand() {
			super("showInfoButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.showInfoButton();
		}
	}

	public class HideInfoButtonCommand extends ViewCommand<DeliveryView> {
		HideInfoButtonCommand() {
			super("hideInfoButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.hideInfoButton();
		}
	}

	/**
	 * Loading on and off follow the same pairing as the info button: whichever was called last is
	 * applied last when a view attaches.
	 */
	public class ShowLoadingCommand extends ViewCommand<DeliveryView> {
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

	/**
	 * Keeps the arguments of the latest setDeliveryMethods call for replay.
	 */
	public class SetDeliveryMethodsCommand extends ViewCommand<DeliveryView> {
		/**
		 * Stored as the reference passed in, not copied, so a replay sees the list's contents as
		 * they are at replay time.
		 */
		public final List<DeliveryType> methods;

		public final int selectedDeliveryMethod;

		SetDeliveryMethodsCommand(List<DeliveryType> methods, int selectedDeliveryMethod) {
			// A new call removes the earlier command of this type, so replay restores only the
			// latest methods and selection.
			super("setDeliveryMethods", AddToEndSingleStrategy.class);
			this.methods = methods;
			this.selectedDeliveryMethod = selectedDeliveryMethod;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setDeliveryMethods(methods, selectedDeliveryMethod);
		}
	}

	public class HideDeliveryMethodsCommand extends ViewCommand<DeliveryView> {
		HideDeliveryMethodsCommand() {
			super("hideDeliveryMethods", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.hideDeliveryMethods();
		}
	}

	/**
	 * Holds the chosen address parts until a view attaches.
	 */
	public class SetSelectedAddressCommand extends ViewCommand<DeliveryView> {
		public final String cityName;

		public final String streetName;

		SetSelectedAddressCommand(String cityName, String streetName) {
			super("setSelectedAddress", AddToEndSingleStrategy.class);
			this.cityName = cityName;
			this.streetName = streetName;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setSelectedAddress(cityName, streetName);
		}
	}

	/**
	 * Lives in the queue alongside SetSelectedAddressCommand; if a selection comes after an
	 * unselect, the selection is later in the queue and a reattached view ends up showing the
	 * address.
	 */
	public class SetUnselectAddressCommand extends ViewCommand<DeliveryView> {
		SetUnselectAddressCommand() {
			super("setUnselectAddress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setUnselectAddress();
		}
	}

	/**
	 * The delivery and pickup address titles are different types, so both may be queued, and the
	 * later call decides which title a reattached view shows.
	 */
	public class SetAddressTitleForDeliveryCommand extends ViewCommand<DeliveryView> {
		SetAddressTitleForDeliveryCommand() {
			super("setAddressTitleForDelivery", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setAddressTitleForDelivery();
		}
	}

	public class SetAddressTitleForPickupCommand extends ViewCommand<DeliveryView> {
		SetAddressTitleForPickupCommand() {
			super("setAddressTitleForPickup", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setAddressTitleForPickup();
		}
	}

	/**
	 * Only the most recent title is kept, because each call replaces the previous command of this
	 * type.
	 */
	public class SetDeliveryTimeCommand extends ViewCommand<DeliveryView> {
		public final String title;

		SetDeliveryTimeCommand(String title) {
			super("setDeliveryTime", AddToEndSingleStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setDeliveryTime(title);
		}
	}

	/**
	 * Clearing and setting the time are separate types; the last one called ends up last in the
	 * queue and determines the time field after reattach.
	 */
	public class SetUnselectDeliveryTimeCommand extends ViewCommand<DeliveryView> {
		SetUnselectDeliveryTimeCommand() {
			super("setUnselectDeliveryTime", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setUnselectDeliveryTime();
		}
	}

	/**
	 * As with the address titles, delivery and pickup time titles can both be queued and the later
	 * one wins on replay.
	 */
	public class SetTimeTitleForDeliveryCommand extends ViewCommand<DeliveryView> {
		SetTimeTitleForDeliveryCommand() {
			super("setTimeTitleForDelivery", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setTimeTitleForDelivery();
		}
	}

	public class SetTimeTitleForPickupCommand extends ViewCommand<DeliveryView> {
		SetTimeTitleForPickupCommand() {
			super("setTimeTitleForPickup", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.setTimeTitleForPickup();
		}
	}

	/**
	 * Enable and disable are kept as one entry each, so a reattached view gets the button state
	 * from whichever was called last.
	 */
	public class EnableSelectButtonCommand extends ViewCommand<DeliveryView> {
		EnableSelectButtonCommand() {
			super("enableSelectButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.enableSelectButton();
		}
	}

	public class DisableSelectButtonCommand extends ViewCommand<DeliveryView> {
		DisableSelectButtonCommand() {
			super("disableSelectButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.disableSelectButton();
		}
	}

	/**
	 * The skip strategy means this command never enters the queue; the view sees it only if
	 * attached at the moment of the call.
	 */
	public class ConsumeErrorCommand extends ViewCommand<DeliveryView> {
		public final Throwable exception;

		ConsumeErrorCommand(Throwable exception) {
			// Using AddToEndSingleStrategy here would replay a stale error on every reattach,
			// which the skip strategy avoids.
			super("consumeError", SkipStrategy.class);
			this.exception = exception;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.consumeError(exception);
		}
	}

	/**
	 * Skip strategy, same as errors: a toast is shown only to views attached when it is sent.
	 */
	public class ShowSystemToastCommand extends ViewCommand<DeliveryView> {
		public final String message;

		ShowSystemToastCommand(String message) {
			super("showSystemToast", SkipStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.showSystemToast(message);
		}
	}

	/**
	 * Navigation commands use OneExecutionStateStrategy: queued by beforeApply and removed by
	 * afterApply, so each is delivered exactly once whether or not a view was attached at call
	 * time.
	 */
	public class NavigateToAddNewStoreCommand extends ViewCommand<DeliveryView> {
		public final List<CatalogAvailabilityType> stores;

		NavigateToAddNewStoreCommand(List<CatalogAvailabilityType> stores) {
			super("navigateToAddNewStore", OneExecutionStateStrategy.class);
			this.stores = stores;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.navigateToAddNewStore(stores);
		}
	}

	/**
	 * Opening the info screen is one-shot, so rotating or reattaching the view does not reopen it.
	 */
	public class OpenInfoScreenCommand extends ViewCommand<DeliveryView> {
		OpenInfoScreenCommand() {
			super("openInfoScreen", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.openInfoScreen();
		}
	}

	/**
	 * One-shot, so the date and time chooser opens only once per call.
	 */
	public class NavigateToDateTimeChooseCommand extends ViewCommand<DeliveryView> {
		NavigateToDateTimeChooseCommand() {
			super("navigateToDateTimeChoose", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.navigateToDateTimeChoose();
		}
	}

	public class CloseScreenCommand extends ViewCommand<DeliveryView> {
		CloseScreenCommand() {
			super("closeScreen", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.closeScreen();
		}
	}

	/**
	 * One-shot navigation with no arguments; a call made with no view attached is delivered on the
	 * next attach.
	 */
	public class NavigateToAddNewAddressCommand extends ViewCommand<DeliveryView> {
		NavigateToAddNewAddressCommand() {
			super("navigateToAddNewAddress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.navigateToAddNewAddress();
		}
	}

	/**
	 * Carries the storeCode argument until the single delivery to a view.
	 */
	public class NavigateToUserAddressesCommand extends ViewCommand<DeliveryView> {
		public final String storeCode;

		NavigateToUserAddressesCommand(String storeCode) {
			super("navigateToUserAddresses", OneExecutionStateStrategy.class);
			this.storeCode = storeCode;
		}

		@Override
		public void apply(DeliveryView mvpView) {
			mvpView.navigateToUserAddresses(storeCode);
		}
	}
}
