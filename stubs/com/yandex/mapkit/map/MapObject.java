// Stand-in for Yandex MapKit's MapObject (library not served here): something placed on the map,
// with user data, visibility and tap listeners. tap() (stand-in only) delivers a tap to this
// object's listeners and then to those of its parent collections, until one consumes it.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
    private final MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private Object userData;
    private boolean visible = true;
    private boolean valid = true;

    MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public boolean isValid() {
        return valid;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    /** Stand-in only: true when a listener here or in a parent collection consumed the tap. */
    public boolean tap(Point point) {
        for (MapObject target = this; target != null; target = target.parent) {
            for (MapObjectTapListener listener : new ArrayList<>(target.tapListeners)) {
                if (listener.onMapObjectTap(this, point)) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean isVisible() {
        return visible;
    }

    /** A removed object, and everything inside a removed collection, is no longer valid. */
    void invalidate() {
        valid = false;
    }
}
