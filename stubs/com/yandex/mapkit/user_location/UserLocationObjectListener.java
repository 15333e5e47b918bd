// Stand-in for Yandex MapKit's UserLocationObjectListener (library not served here): told when the
// user location mark is added, removed or updated.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.layers.ObjectEvent;

public interface UserLocationObjectListener {
    void onObjectAdded(UserLocationView view);

    void onObjectRemoved(UserLocationView view);

    void onObjectUpdated(UserLocationView view, ObjectEvent event);
}
