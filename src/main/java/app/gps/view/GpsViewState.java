/*
 * Implements GpsView as a Moxy view state that a presenter calls in place of the real view. Each
 * show method wraps its arguments in a command object, hands it to the shared command queue
 * through beforeApply, forwards the call directly to every attached view, then calls afterApply.
 * The command classes are the form the queue works with through apply and dispatch, so each must
 * carry the same arguments as the direct call. All four commands use SkipStrategy, so under Moxy's
 * rules they reach only views attached at call time and are not kept for later replay.
 */
package app.gps.view;

import gb.cydatra.model.pojo.CarGps;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class GpsViewState extends MvpViewState implements GpsView {
    /**
     * Carries the GPS snapshot for one showGpsData call; the tag string passed to super names the
     * command in the queue.
     */
    public class FetchGpsSuccessCommand extends ViewCommand {
        public final CarGps gps;

        FetchGpsSuccessCommand(CarGps gps) {
            super("onFetchGpsDataSuccess", SkipStrategy.class);
            this.gps = gps;
        }

        public void dispatch(GpsView gpsView) {
            gpsView.showGpsData(this.gps);
        }

        @Override
        public void apply(MvpView view) {
            // The queue handles views as plain MvpView, so the cast assumes every view given to
            // this state implements GpsView; any other view would cause a ClassCastException here.
            dispatch((GpsView) view);
        }
    }

    public class FetchGpsCompleteCommand extends ViewCommand {
        FetchGpsCompleteCommand() {
            super("onFetchGpsDataComplete", SkipStrategy.class);
        }

        public void dispatch(GpsView gpsView) {
            gpsView.showFetchComplete();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((GpsView) view);
        }
    }

    @Override
    public void showFetchComplete() {
        FetchGpsCompleteCommand command = new FetchGpsCompleteCommand();
        // beforeApply runs before the hasNotView check so the strategy still sees the command when
        // no view is attached; afterApply is reached only when views exist.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the real method call directly here rather than through the
        // command's dispatch, so each view gets it exactly once per call.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GpsView) it.next()).showFetchComplete();
        }
        this.viewCommands.afterApply(command);
    }

    public class FetchGpsFailedCommand extends ViewCommand {
        public final Throwable error;

        FetchGpsFailedCommand(Throwable error) {
            super("onFetchGpsDataFailed", SkipStrategy.class);
            this.error = error;
        }

        public void dispatch(GpsView gpsView) {
            gpsView.showError(this.error);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((GpsView) view);
        }
    }

    @Override
    public void showError(Throwable error) {
        FetchGpsFailedCommand command = new FetchGpsFailedCommand(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GpsView) it.next()).showError(error);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showGpsData(CarGps carGps) {
        FetchGpsSuccessCommand command = new FetchGpsSuccessCommand(carGps);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GpsView) it.next()).showGpsData(carGps);
        }
        this.viewCommands.afterApply(command);
    }

    public class FetchingStateCommand extends ViewCommand {
        public final boolean fetching;

        FetchingStateCommand(boolean fetching) {
            super("onFetchingStateChange", SkipStrategy.class);
            this.fetching = fetching;
        }

        public void dispatch(GpsView gpsView) {
            gpsView.showFetching(this.fetching);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((GpsView) view);
        }
    }

    @Override
    public void showFetching(boolean fetching) {
        FetchingStateCommand command = new FetchingStateCommand(fetching);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GpsView) it.next()).showFetching(fetching);
        }
        this.viewCommands.afterApply(command);
    }
}
