// Stand-in for Yandex MapKit's MapObjectTapListener (library not served here): a tap on a map
// object; returning true consumes it.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
