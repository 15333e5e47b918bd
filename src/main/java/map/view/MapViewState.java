/*
 * Records and relays calls to a delivery map view through Moxy. Each view method wraps its
 * arguments in a command and registers it with viewCommands.beforeApply. It then forwards the call
 * to every attached view and finally calls afterApply. Because registration happens before the
 * attached-view check, a view that attaches later can have stored commands replayed. Each
 * command's strategy decides what stays queued: AddToEndSingleStrategy keeps only the newest
 * command of its class, OneExecutionStateStrategy drops a command once it has run, and
 * SkipStrategy never queues one.
 */
package map.view;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.ui.feature.delivery.home.map.DeliveryMapView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MapViewState extends MvpViewState<DeliveryMapView> implements DeliveryMapView {

    @Override
    public void setAddress(String address) {
        SetAddressCommand setAddressCommand = new SetAddressCommand(address);
        // Registering first is what makes replay possible; moving this below the attached-view
        // check would lose calls made while no view is attached.
        viewCommands.beforeApply(setAddressCommand);

        // With no view attached, afterApply is skipped, so once-only commands stay queued until a
        // view attaches.
        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.setAddress(address);
        }

        // afterApply runs after every view has been updated, letting the strategy remove commands
        // that must not be replayed.
        viewCommands.afterApply(setAddressCommand);
    }

    /**
     * Because only the newest command of this class is kept, a view attaching after
     * setAddress("A") and then setAddress("B") receives only "B".
     */
    public class SetAddressCommand extends ViewCommand<DeliveryMapView> {
        public final String address;

        SetAddressCommand(String address) {
            super("setAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.setAddress(address);
        }
    }

    @Override
    public void setActionButtonText(int buttonText) {
        SetActionButtonTextCommand setActionButtonTextCommand = new SetActionButtonTextCommand(buttonText);
        viewCommands.beforeApply(setActionButtonTextCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.setActionButtonText(buttonText);
        }

        viewCommands.afterApply(setActionButtonTextCommand);
    }

    /**
     * Only the most recent text is kept for replay.
     */
    public class SetActionButtonTextCommand extends ViewCommand<DeliveryMapView> {
        public final int buttonText;

        SetActionButtonTextCommand(int buttonText) {
            super("setActionButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.setActionButtonText(buttonText);
        }
    }

    @Override
    public void setRefreshing(boolean boo) {
        // The refreshing flag is stored under this command as the enabled field and is passed back
        // to setRefreshing unchanged on replay.
        EnableActionButtonCommand enableActionButtonCommand = new EnableActionButtonCommand(boo);
        viewCommands.beforeApply(enableActionButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.setRefreshing(boo);
        }

        viewCommands.afterApply(enableActionButtonCommand);
    }

    public class EnableActionButtonCommand extends ViewCommand<DeliveryMapView> {
        public final boolean enabled;

        EnableActionButtonCommand(boolean enabled) {
            super("enableActionButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.setRefreshing(enabled);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Show and hide use separate command classes, so each keeps its own newest entry and replay
     * order follows the last call of each.
     */
    public class ShowLoadingCommand extends ViewCommand<DeliveryMapView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Example: showLoading, hideLoading, showLoading leaves the queue as hide then show, because
     * the second show replaces the first and moves to the end; a late view ends up showing the
     * loading state.
     */
    public class HideLoadingCommand extends ViewCommand<DeliveryMapView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void moveCameraToBounds(BoundingBox bounds) {
        SetCameraBoxingPositionCommand setCameraBoxingPositionCommand = new SetCameraBoxingPositionCommand(bounds);
        viewCommands.beforeApply(setCameraBoxingPositionCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.moveCameraToBounds(bounds);
        }

        viewCommands.afterApply(setCameraBoxingPositionCommand);
    }

    /**
     * The bounds object itself is held, and the newest one replaces any earlier camera-bounds
     * command.
     */
    public class SetCameraBoxingPositionCommand extends ViewCommand<DeliveryMapView> {
        public final BoundingBox box;

        SetCameraBoxingPositionCommand(BoundingBox box) {
            super("setCameraBoxingPosition", AddToEndSingleStrategy.class);
            this.box = box;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.moveCameraToBounds(box);
        }
    }

    @Override
    public void clearMarkers() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.clearMarkers();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * clearMarkers runs once: if a view is attached it runs now and is then removed; otherwise it
     * waits for the next view and runs a single time.
     */
    public class CloseScreenCommand extends ViewCommand<DeliveryMapView> {

        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.clearMarkers();
        }
    }

    @Override
    public void showPrevAddress(PrevAddress prevAddress) {
        NavigateToAddressDataCommand navigateToAddressDataCommand = new NavigateToAddressDataCommand(prevAddress);
        viewCommands.beforeApply(navigateToAddressDataCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.showPrevAddress(prevAddress);
        }

        viewCommands.afterApply(navigateToAddressDataCommand);
    }

    /**
     * Runs once in the same way, so a previous address is not shown again when the view attaches a
     * second time.
     */
    public class NavigateToAddressDataCommand extends ViewCommand<DeliveryMapView> {
        public final PrevAddress address;

        NavigateToAddressDataCommand(PrevAddress address) {
            super("navigateToAddressData", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.showPrevAddress(address);
        }
    }

    @Override
    public void showAddresses(List list) {
        GetTerritoriesSuccessCommand getTerritoriesSuccessCommand = new GetTerritoriesSuccessCommand(list);
        viewCommands.beforeApply(getTerritoriesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.showAddresses(list);
        }

        viewCommands.afterApply(getTerritoriesSuccessCommand);
    }

    /**
     * The list reference is kept as passed, so replay shows the same list object; a newer call
     * replaces it.
     */
    public class GetTerritoriesSuccessCommand extends ViewCommand<DeliveryMapView> {
        public final List territories;

        GetTerritoriesSuccessCommand(List territories) {
            super("onGetTerritoriesSuccess", AddToEndSingleStrategy.class);
            this.territories = territories;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.showAddresses(territories);
        }
    }

    @Override
    public void showError(Throwable e) {
        ConsumeErrorCommand consumeErrorCommand = new ConsumeErrorCommand(e);
        viewCommands.beforeApply(consumeErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(consumeErrorCommand);
    }

    /**
     * Errors are never queued, so one raised while no view is attached is not shown to any view.
     */
    public class ConsumeErrorCommand extends ViewCommand<DeliveryMapView> {
        public final Throwable error;

        ConsumeErrorCommand(Throwable error) {
            super("consumeError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void moveCameraPosition(final Point currentPosition, float zoom, Float azimuth) {
        MoveCameraPositionCommand moveCameraPositionCommand = new MoveCameraPositionCommand(currentPosition, zoom, azimuth);
        viewCommands.beforeApply(moveCameraPositionCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.moveCameraPosition(currentPosition, zoom, azimuth);
        }

        viewCommands.afterApply(moveCameraPositionCommand);
    }

    /**
     * Zoom is a primitive float, while azimuth is a boxed Float stored as given, including null,
     * and passed back on replay.
     */
    public class MoveCameraPositionCommand extends ViewCommand<DeliveryMapView> {
        public final Point point;
        public final float zoom;
        public final Float azimuth;

        MoveCameraPositionCommand(Point point, float mapZoom, Float azimuth) {
            super("moveCameraPosition", AddToEndSingleStrategy.class);
            this.point = point;
            this.zoom = mapZoom;
            this.azimuth = azimuth;
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.moveCameraPosition(point, zoom, azimuth);
        }
    }

    @Override
    public void hideMap() {
        NavigateToAddressListCommand navigateToAddressListCommand = new NavigateToAddressListCommand();
        viewCommands.beforeApply(navigateToAddressListCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryMapView view : views) {
            view.hideMap();
        }

        viewCommands.afterApply(navigateToAddressListCommand);
    }

    /**
     * hideMap runs once in the same way as clearMarkers and is not repeated when a view
     * reattaches.
     */
    public class NavigateToAddressListCommand extends ViewCommand<DeliveryMapView> {

        NavigateToAddressListCommand() {
            super("navigateToAddressList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryMapView mvpView) {
            mvpView.hideMap();
        }
    }
}
