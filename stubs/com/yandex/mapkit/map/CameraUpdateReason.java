// Stand-in for Yandex MapKit's CameraUpdateReason (library not served here): why the camera moved;
// the stand-in camera moves only when the app asks.
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    APPLICATION
}
