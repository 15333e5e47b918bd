// Stand-in for Yandex MapKit's PlacemarkMapObject (library not served here): a marker at a point,
// keeping its icon, icon style and direction.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();
    private float direction;

    PlacemarkMapObject(MapObjectCollection parent, Point geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
