// Stand-in for Yandex MapKit's BoundingBoxHelper (library not served here): the smallest box
// around a polyline's points.
package com.yandex.mapkit.geometry;

import java.util.List;

public final class BoundingBoxHelper {
    private BoundingBoxHelper() {
    }

    /** The polyline needs at least one point. */
    public static BoundingBox getBounds(Polyline polyline) {
        List<Point> points = polyline.getPoints();
        double minLat = points.get(0).getLatitude();
        double maxLat = minLat;
        double minLon = points.get(0).getLongitude();
        double maxLon = minLon;
        for (Point p : points) {
            minLat = Math.min(minLat, p.getLatitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            minLon = Math.min(minLon, p.getLongitude());
            maxLon = Math.max(maxLon, p.getLongitude());
        }
        return new BoundingBox(new Point(minLat, minLon), new Point(maxLat, maxLon));
    }
}
