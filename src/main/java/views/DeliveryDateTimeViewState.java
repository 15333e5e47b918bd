/*
 * Forwards each DeliveryDateTimeView call to the attached views through Moxy's command queue.
 * Every method does the same steps in the same order: build a command, pass it to
 * viewCommands.beforeApply, return early when no view is attached, otherwise call each view and
 * then afterApply. The day list, the time slots and progress use AddToEndSingleStrategy, so only
 * the latest command of each tag is kept. finishScreen uses OneExecutionStateStrategy, so it is
 * delivered once and then dropped.
 */
package views;

import gb.cydatra.ui.feature.deliverytime.ListItem;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for DeliveryDateTimeView, in the form Moxy generates: each call is queued as a command and
 * forwarded to the attached views; a view attached later gets the queue replayed.
 */
public class DeliveryDateTimeViewState extends MvpViewState<DeliveryDateTimeView> implements DeliveryDateTimeView {

	@Override
	public void showDates(List<String> dates) {
		ShowDatesCommand command = new ShowDatesCommand(dates);
		// The command is queued before the view check below, so a call made while no view is
		// attached is still delivered on attach. In that case afterApply is skipped.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryDateTimeView view : views) {
			view.showDates(dates);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showTimeSlots(List<? extends ListItem> items) {
		ShowTimeSlotsCommand command = new ShowTimeSlotsCommand(items);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryDateTimeView view : views) {
			view.showTimeSlots(items);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryDateTimeView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void hideProgress() {
		HideProgressCommand command = new HideProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryDateTimeView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void finishScreen() {
		FinishScreenCommand command = new FinishScreenCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (DeliveryDateTimeView view : views) {
			view.finishScreen();
		}

		// Under OneExecutionStateStrategy, afterApply removes the delivered command, so a view
		// that attaches again is not closed a second time. If no view was attached, the command
		// stays queued until one attaches.
		viewCommands.afterApply(command);
	}

	public class ShowDatesCommand extends ViewCommand<DeliveryDateTimeView> {
		public final List<String> dates;

		ShowDatesCommand(List<String> dates) {
			super("showDates", AddToEndSingleStrategy.class);
			this.dates = dates;
		}

		@Override
		public void apply(DeliveryDateTimeView mvpView) {
			mvpView.showDates(dates);
		}
	}

	public class ShowTimeSlotsCommand extends ViewCommand<DeliveryDateTimeView> {
		public final List<? extends ListItem> items;

		ShowTimeSlotsCommand(List<? extends ListItem> items) {
			super("showTimeSlots", AddToEndSingleStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(DeliveryDateTimeView mvpView) {
			mvpView.showTimeSlots(items);
		}
	}

	public class ShowProgressCommand extends ViewCommand<DeliveryDateTimeView> {
		ShowProgressCommand() {
			// Shares the tag "progress" with HideProgressCommand. Under AddToEndSingleStrategy a
			// show therefore replaces a queued hide, and a hide replaces a show, so a reattached
			// view gets only the latest of the two.
			super("progress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryDateTimeView mvpView) {
			mvpView.showProgress();
		}
	}

	public class HideProgressCommand extends ViewCommand<DeliveryDateTimeView> {
		HideProgressCommand() {
			super("progress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(DeliveryDateTimeView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class FinishScreenCommand extends ViewCommand<DeliveryDateTimeView> {
		FinishScreenCommand() {
			super("finishScreen", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(DeliveryDateTimeView mvpView) {
			mvpView.finishScreen();
		}
	}
}
