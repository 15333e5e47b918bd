// Stand-in for Yandex MapKit's Map (library not served here): draws nothing; keeps the camera
// position and the map objects, moves the camera at once (telling camera listeners and the
// callback), and tap() (stand-in only) delivers a tap as the map would.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private static final float MAX_ZOOM = 19f;

    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final List<InputListener> inputListeners = new ArrayList<>();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    /**
     * The position that shows the whole box: its centre, at the zoom where the larger side of the
     * box spans the world width divided by 2^zoom.
     */
    public CameraPosition cameraPosition(BoundingBox box) {
        Point a = box.getSouthWest();
        Point b = box.getNorthEast();
        Point center = new Point((a.getLatitude() + b.getLatitude()) / 2, (a.getLongitude() + b.getLongitude()) / 2);
        double span = Math.max(Math.abs(a.getLatitude() - b.getLatitude()), Math.abs(a.getLongitude() - b.getLongitude()));
        float zoom = span <= 0 ? MAX_ZOOM : (float) Math.max(0, Math.min(MAX_ZOOM, Math.log(360 / span) / Math.log(2)));
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /**
     * Stand-in only: a tap at the point goes to the topmost visible placemark there and its
     * collections' listeners; if none consumes it, the input listeners get onMapTap.
     */
    public void tap(Point point) {
        if (mapObjects.tapAt(point)) {
            return;
        }
        for (InputListener listener : new ArrayList<>(inputListeners)) {
            listener.onMapTap(this, point);
        }
    }

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }
}
