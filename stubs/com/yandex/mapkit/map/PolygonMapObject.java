// Stand-in for Yandex MapKit's PolygonMapObject (library not served here): a polygon on the map
// with its stroke and fill.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

/**
 * Stroke and fill values are only stored and read back, whereas the library draws the polygon with
 * them.
 */
public class PolygonMapObject extends MapObject {
    private final Polygon geometry;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;

    PolygonMapObject(MapObjectCollection parent, Polygon geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polygon getGeometry() {
        return geometry;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
