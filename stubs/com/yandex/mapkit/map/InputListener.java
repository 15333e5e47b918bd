// Stand-in for Yandex MapKit's InputListener (library not served here): taps on the map outside
// any map object that consumes them.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
