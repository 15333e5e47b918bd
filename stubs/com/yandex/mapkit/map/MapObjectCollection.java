// Stand-in for Yandex MapKit's MapObjectCollection (library not served here): keeps the
// placemarks, polygons and nested collections added to it, in order.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Children are kept in add order, so a tap tries the newest first. A placemark is hit only when
 * the tap point equals its geometry exactly, and polygons never take taps, whereas the real map
 * hit-tests the drawn icons and shapes.
 */
public class MapObjectCollection extends MapObject {
    private final List<MapObject> objects = new ArrayList<>();

    MapObjectCollection(MapObjectCollection parent) {
        super(parent);
    }

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection(this);
        objects.add(collection);
        return collection;
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(this, point);
        objects.add(placemark);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider icon) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(icon);
        return placemark;
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        PolygonMapObject polygonObject = new PolygonMapObject(this, polygon);
        objects.add(polygonObject);
        return polygonObject;
    }

    public void remove(MapObject mapObject) {
        if (objects.remove(mapObject)) {
            mapObject.invalidate();
        }
    }

    /** Stand-in only: the objects added here and not removed, oldest first. */
    public List<MapObject> getObjects() {
        return Collections.unmodifiableList(objects);
    }

    @Override
    void invalidate() {
        super.invalidate();
        for (MapObject mapObject : objects) {
            mapObject.invalidate();
        }
    }

    /** Offers a tap to the visible placemarks at the point, newest (topmost) first. */
    boolean tapAt(Point point) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            MapObject mapObject = objects.get(i);
            if (!mapObject.isVisible()) {
                continue;
            }
            if (mapObject instanceof MapObjectCollection) {
                if (((MapObjectCollection) mapObject).tapAt(point)) {
                    return true;
                }
            } else if (mapObject instanceof PlacemarkMapObject
                    && point.equals(((PlacemarkMapObject) mapObject).getGeometry())
                    && mapObject.tap(point)) {
                return true;
            }
        }
        return false;
    }
}
