// Stand-in for Yandex MapKit's LinearRing (library not served here): the closed outline of a
// polygon, as its points.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

public class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) {
        this.points = new ArrayList<>(points);
    }

    public List<Point> getPoints() {
        return points;
    }
}
