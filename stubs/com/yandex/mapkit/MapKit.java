// Stand-in for Yandex MapKit's MapKit (library not served here): the shared map service. It
// reports no device location until one is set with setLocation (which the real library lacks).
package com.yandex.mapkit;

import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

import java.util.ArrayList;
import java.util.List;

public class MapKit {
    private final List<LocationListener> waiting = new ArrayList<>();
    private Location location;

    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public LocationManager createLocationManager() {
        return new LocationManager(this);
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer();
    }

    /** Stand-in only: sets the device location and hands it to every pending single request. */
    public void setLocation(Location location) {
        this.location = location;
        if (location == null) {
            return;
        }
        List<LocationListener> listeners = new ArrayList<>(waiting);
        waiting.clear();
        for (LocationListener listener : listeners) {
            listener.onLocationUpdated(location);
        }
    }

    /** Called by LocationManager: answers at once when a location is known, else waits for one. */
    public void requestSingleUpdate(LocationListener listener) {
        if (location != null) {
            listener.onLocationUpdated(location);
        } else if (!waiting.contains(listener)) {
            waiting.add(listener);
        }
    }

    /** Called by LocationManager. */
    public void unsubscribe(LocationListener listener) {
        waiting.remove(listener);
    }
}
