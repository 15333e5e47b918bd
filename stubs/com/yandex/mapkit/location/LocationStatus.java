// Stand-in for Yandex MapKit's LocationStatus (library not served here): the status type of
// LocationListener; the stand-in never reports a status, so it has no values.
package com.yandex.mapkit.location;

public enum LocationStatus {
}
