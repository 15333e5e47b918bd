/*
 * Finds which delivery zone a map point lies in, using zone polygons read from the local database
 * for the user's shop and the delivery type. Each polygon arrives as a pair of zone code and
 * vertex list, and a point-in-polygon test runs against each one. The result is either one point's
 * zone or a code written onto each given address. An SQLException thrown while the polygon stream
 * is obtained is reported silently and replaced by -1 or false; errors during later emissions are
 * not caught here.
 */
package app.api.features

import android.util.Pair
import app.user.UserInfoDelegate
import com.yandex.mapkit.geometry.Point
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.database.DatabaseRepository
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.database.dbo.Territory
import gb.cydatra.model.enums.DeliveryType
import java.sql.SQLException
import io.reactivex.Observable
import io.reactivex.Single

class DeliveryZoneResolver(
    private val swnnApi: SwnnApi,
    private val databaseRepository: DatabaseRepository,
    userInfoDelegate: UserInfoDelegate
) {
    /**
     * A delegated property, so each read of userInfo goes through the delegate and picks up the
     * shop current at that moment.
     */
    private val userInfo: UserInfo by userInfoDelegate

    fun getPolygons(deliveryType: DeliveryType): Observable<List<Pair<Int, ArrayList<Point>>>> {
        return databaseRepository.getPolygonsFromDb(userInfo.shop, deliveryType.isUltra)
    }

    // Bounding-box check first, then ray casting.
    private fun isInsidePolygon(point: Point, polygonVertices: List<Point>): Boolean {
        // Latitude serves as X and longitude as Y; the list needs at least one vertex, or index 0
        // throws.
        var minX = polygonVertices[0].latitude
        var maxX = polygonVertices[0].latitude
        var minY = polygonVertices[0].longitude
        var maxY = polygonVertices[0].longitude

        for (i in 1 until polygonVertices.size) {
            minX = minOf(polygonVertices[i].latitude, minX)
            maxX = maxOf(polygonVertices[i].latitude, maxX)
            minY = minOf(polygonVertices[i].longitude, minY)
            maxY = maxOf(polygonVertices[i].longitude, maxY)
        }

        if (point.latitude < minX || point.latitude > maxX ||
            point.longitude < minY || point.longitude > maxY) {
            return false
        }

        // Even-odd rule: j trails i and starts at the last vertex, so the closing edge is tested
        // too. Each edge that straddles the point's longitude, with its crossing at a higher
        // latitude, toggles the flag. Straddling guarantees the two longitudes differ, so the
        // division cannot be by zero. Example: square (0,0),(0,2),(2,2),(2,0) and point (1,1) is
        // crossed only by the edge from (2,2) to (2,0), so the point is inside.
        var inside = false
        var j = polygonVertices.size - 1

        for (i in polygonVertices.indices) {
            if ((polygonVertices[i].longitude > point.longitude) != (polygonVertices[j].longitude > point.longitude) &&
                point.latitude < (polygonVertices[j].latitude - polygonVertices[i].latitude) *
                (point.longitude - polygonVertices[i].longitude) /
                (polygonVertices[j].longitude - polygonVertices[i].longitude) + polygonVertices[i].latitude
            ) {
                inside = !inside
            }
            j = i
        }

        return inside
    }

    // Gives the zone code only when exactly one polygon contains the point, otherwise -1.
    fun findZoneForPoint(point: Point, deliveryType: DeliveryType): Observable<Int> {
        return try {
            getPolygons(deliveryType).map { polygons ->
                var foundCode = -1
                var foundZones = 0
                // A point inside zones 3 and 5 leaves foundZones at 2, so the result is -1 even
                // though foundCode holds 5.
                for (polygon in polygons) {
                    if (isInsidePolygon(point, polygon.second)) {
                        foundCode = polygon.first
                        foundZones++
                    }
                }
                if (foundZones == 1) foundCode else -1
            }
        } catch (e: SQLException) {
            ErrorHandler.processErrorSilent(e)
            Observable.just(-1)
        }
    }

    fun assignZonesToAddresses(addresses: List<PrevAddress>, deliveryType: DeliveryType): Observable<Boolean> {
        return try {
            getPolygons(deliveryType).map { polygons ->
                for (address in addresses) {
                    var foundCode = -1
                    for (polygon in polygons) {
                        val point = Point(address.latitude, address.longitude)
                        if (isInsidePolygon(point, polygon.second)) {
                            foundCode = polygon.first
                            break
                        }
                    }
                    address.code = foundCode
                }
                true
            }
        } catch (e: SQLException) {
            ErrorHandler.processErrorSilent(e)
            Observable.just(false)
        }
    }

    fun getTerritories(): Single<List<Territory>> {
        // fromCallable defers the database query until subscription and sends any thrown error to
        // the Single's onError.
        return Single.fromCallable {
            databaseRepository.getTerritoriesForShop(userInfo.shop)
        }
    }
}
