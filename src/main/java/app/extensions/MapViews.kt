/*
 * Helpers for a MapKit map view and location manager: animated camera moves, and one-shot location
 * requests.
 */
package app.extensions

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

fun MapView.moveCamera(
    point: Point,
    zoom: Float = 14f,
    duration: Float = 0.22f,
    type: Animation.Type = Animation.Type.SMOOTH,
    onMoveFinished: () -> Unit = {}
) {
    // When map is null nothing moves and onMoveFinished never runs. Tilt and azimuth are reset to
    // 0.
    map?.move(
        CameraPosition(point, zoom, 0.0f, 0.0f),
        Animation(type, duration),
        {
            onMoveFinished()
        }
    )
}

fun LocationManager.requestSingleLocation(
    locationListener: LocationListener,
    accuracy: Int
) {
    when (accuracy) {
        // Only accuracy 4 triggers a single update; any other value requests nothing.
        4 -> requestSingleUpdate(locationListener)
    }
}
