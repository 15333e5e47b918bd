// Stand-in for Yandex MapKit's RotationType (library not served here): whether an icon turns with
// its placemark's direction.
package com.yandex.mapkit.map;

public enum RotationType {
    ROTATE
}
