/*
 * Moves a map's camera once so that the user's location and every registered car pin fit in view.
 * addPins registers pins as not ready, markPinReady flags one as ready, and the first call that
 * finds every flag set builds a bounding box from the user point plus each pin's placemark and
 * moves the camera there. cameraFitted blocks any later fit. setUserLocation must be called before
 * that first fit because the point is read without a check.
 */
package app.cydatra.utils;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.PolylineBuilder;
import com.yandex.mapkit.map.CameraPosition;

import gb.cydatra.ui.feature.order.delivery.carpin.CarPin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CarPinMapCamera {
    private final com.yandex.mapkit.map.Map map;
    /**
     * Maps each CarPin to its ready flag; a pin passed to markPinReady without a prior addPins is
     * added as already ready.
     */
    private Map pinStates = new HashMap();
    private boolean cameraFitted = false;
    private Point userLocation;

    public CarPinMapCamera(com.yandex.mapkit.map.Map map) {
        this.map = map;
    }

    public void markPinReady(CarPin pin) {
        pinStates.put(pin, true);

        boolean allReady = true;

        for (Iterator iterator = pinStates.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Once any flag is false, allReady stays false for the rest of the loop.
            if (!allReady || !(boolean) (entry.getValue())) {
                allReady = false;
            }
        }

        // fit the camera once, when every pin is ready
        if (allReady && !cameraFitted) {
            PolylineBuilder bounds = new PolylineBuilder();

            bounds.append(new Point(userLocation.getLatitude(), userLocation.getLongitude()));

            for (Iterator iterator = pinStates.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                bounds.append(new Point(((CarPin) entry.getKey()).getPlacemark().getGeometry().getLatitude(),
                            ((CarPin) entry.getKey()).getPlacemark().getGeometry().getLongitude()));
            }
            BoundingBox boundingBox = BoundingBoxHelper.getBounds(bounds.build());
            CameraPosition position = map.cameraPosition(boundingBox);

            // Taking two zoom levels off the exact fit zooms out, leaving a margin around the
            // outermost points; e.g. a fit at zoom 14 is applied as 12.
            CameraPosition cameraPosition = new CameraPosition(position.getTarget(), position.getZoom() -2, position.getAzimuth(), position.getTilt());
            // A zero-length SMOOTH animation makes the move immediate.
            map.move(cameraPosition, new Animation(Animation.Type.SMOOTH, 0), null);

            cameraFitted = true;
        }
    }

    public void addPins(List pins) {
        for (Iterator iterator = pins.iterator(); iterator.hasNext();) {
            CarPin pin = (CarPin) iterator.next();
            // Re-adding a pin resets it to not ready, but once cameraFitted is set no further fit
            // happens.
            pinStates.put(pin, false);
        }
    }

    public void setUserLocation(Point userLocation) {
        this.userLocation = userLocation;
    }
}
