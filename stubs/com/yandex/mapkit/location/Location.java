// Stand-in for Yandex MapKit's Location (library not served here): a device fix, its position
// only.
package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;

public class Location {
    private final Point position;

    public Location(Point position) {
        this.position = position;
    }

    public Point getPosition() {
        return position;
    }
}
