// Stand-in for Yandex MapKit's UserLocationView (library not served here): the user location mark
// passed to UserLocationObjectListener; the stand-in never makes one.
package com.yandex.mapkit.user_location;

public class UserLocationView {
}
