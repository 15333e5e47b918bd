// Stand-in for Yandex MapKit's MapKitFactory (library not served here): hands out the one
// stand-in MapKit; it needs no API key or native start.
package com.yandex.mapkit;

public final class MapKitFactory {
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) {
            instance = new MapKit();
        }
        return instance;
    }
}
