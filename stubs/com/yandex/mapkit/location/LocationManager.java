// Stand-in for Yandex MapKit's LocationManager (library not served here): reports no location
// unless one was set with MapKit.setLocation; a single request waits for that until unsubscribed.
package com.yandex.mapkit.location;

import com.yandex.mapkit.MapKit;

public class LocationManager {
    private final MapKit mapKit;

    public LocationManager(MapKit mapKit) {
        this.mapKit = mapKit;
    }

    public void requestSingleUpdate(LocationListener listener) {
        mapKit.requestSingleUpdate(listener);
    }

    public void unsubscribe(LocationListener listener) {
        mapKit.unsubscribe(listener);
    }
}
