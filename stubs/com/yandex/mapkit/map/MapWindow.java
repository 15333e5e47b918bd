// Stand-in for Yandex MapKit's MapWindow (library not served here): the window of a MapView that a
// user location layer is made for.
package com.yandex.mapkit.map;

public class MapWindow {
    private final Map map;

    public MapWindow(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
