// Stand-in for Yandex MapKit's ObjectEvent (library not served here): the event passed to a user
// location object listener; the stand-in never raises one.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
