/*
 * Each of the four methods builds a command, lets the queue's strategy record it, and forwards the
 * call to every attached view. Only after that does it let the strategy finish with the command.
 */
package app.feature.addressdata;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for AddressDataView, in the form Moxy generates: each call is queued as a command and
 * forwarded to the attached views; a view attached later gets the queue replayed.
 */
public class AddressDataViewState extends MvpViewState<AddressDataView> implements AddressDataView {

	@Override
	public void showLoading() {
		ShowLoadingCommand command = new ShowLoadingCommand();
		viewCommands.beforeApply(command);

		// With no view attached, the command stays queued as beforeApply left it. afterApply is
		// skipped, so a one-execution command such as an error waits for the next view to receive
		// it.
		if (hasNotView()) {
			return;
		}

		for (AddressDataView view : views) {
			view.showLoading();
		}

		// Under AddToEndSingleStrategy, a repeated showLoading replaces the earlier one in the
		// queue, so a view attached later replays it once.
		viewCommands.afterApply(command);
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand command = new HideLoadingCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AddressDataView view : views) {
			view.hideLoading();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void consumeError(Throwable error) {
		ConsumeErrorCommand command = new ConsumeErrorCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AddressDataView view : views) {
			view.consumeError(error);
		}

		// Under OneExecutionStateStrategy, this removes the error from the queue once the views
		// have received it, so it is not replayed to a view that attaches again.
		viewCommands.afterApply(command);
	}

	@Override
	public void close() {
		CloseCommand command = new CloseCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AddressDataView view : views) {
			view.close();
		}

		viewCommands.afterApply(command);
	}

	public class ShowLoadingCommand extends ViewCommand<AddressDataView> {
		ShowLoadingCommand() {
			super("loading", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(AddressDataView mvpView) {
			mvpView.showLoading();
		}
	}

	public class HideLoadingCommand extends ViewCommand<AddressDataView> {
		HideLoadingCommand() {
			super("loading", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(AddressDataView mvpView) {
			mvpView.hideLoading();
		}
	}

	public class ConsumeErrorCommand extends ViewCommand<AddressDataView> {
		/**
		 * Kept so that the queued command can deliver the same error to a view attached later.
		 */
		public final Throwable error;

		ConsumeErrorCommand(Throwable error) {
			super("consumeError", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(AddressDataView mvpView) {
			mvpView.consumeError(error);
		}
	}

	public class CloseCommand extends ViewCommand<AddressDataView> {
		CloseCommand() {
			super("close", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(AddressDataView mvpView) {
			mvpView.close();
		}
	}
}
