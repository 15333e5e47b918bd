/*
 * Declares what a delivery map screen must show: address text, the action button label, refresh
 * and loading states, camera moves to a point or to bounds, markers, a previous address, an
 * address list and errors. The nested helper lets callers omit trailing arguments; a bit mask
 * picks which of them get defaults before the call is forwarded to the view.
 */
package gb.cydatra.ui.feature.delivery.home.map;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import gb.cydatra.model.database.dbo.PrevAddress;

import java.util.List;

import moxy.MvpView;

public interface DeliveryMapView extends MvpView {

    void setAddress(String address);

    void setActionButtonText(int buttonText);

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void moveCameraToBounds(BoundingBox bounds);

    void clearMarkers();

    void showPrevAddress(PrevAddress address);

    void showAddresses(List addresses);

    void showError(Throwable e);

    void moveCameraPosition(Point point, float zoom, Float angle);

    void hideMap();

    abstract class DeliveryMapViewDefaultImpls {

        /**
         * When bit 1 of mask is set, address becomes the empty string. A non-null obj2 throws
         * instead of forwarding.
         */
        public static void setAddress(DeliveryMapView obj, String address, int mask, final Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setAddress");
            }
            if ((mask & 1) != 0) {
                address = "";
            }
            obj.setAddress(address);
        }

        public static void moveCameraPosition(DeliveryMapView obj, Point mapCenter, float mapZoom, Float angle, int mask, final Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveCameraPosition");
            }
            // Only bit 4 is checked here, and it forces angle to null. The center and zoom are
            // always passed through as given.
            if ((mask & 4) != 0) {
                angle = null;
            }
            obj.moveCameraPosition(mapCenter, mapZoom, angle);
        }
    }

}
