/*
 * Looks up, counts and edits Shop rows through ORMLite. Lookups by code or reference return the
 * first matching row or null, and updateShopLocation builds on getShopByReference to copy
 * coordinates and an address onto a stored shop and write it back. SQL errors are caught inside
 * each method and turned into null, zero or an empty list.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.api.response.ShopCoordinateResponse;
import gb.cydatra.model.database.dbo.Shop;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShopDAO extends BaseDaoImpl<Shop, Integer> {

    public ShopDAO(Class<Shop> dataClass) throws SQLException {
        super(dataClass);
    }

    public ShopDAO(ConnectionSource connectionSource, Class<Shop> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ShopDAO(ConnectionSource connectionSource, DatabaseTableConfig<Shop> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }


    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Shop.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Queries the code column; if several rows share a code only the first one returned is used,
     * and null stands for both no match and a failed query.
     */
    public Shop getShopByCode(int shopCode) {
        try {
            List<Shop> shops = queryForEq("code", shopCode);

            if (shops.size() > 0)
                return shops.get(0);
            else
                return null;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    public Shop getShopByReference(String shopReference) {
        try {
            List<Shop> shops = queryForEq("reference", shopReference);

            if (shops.size() > 0)
                return shops.get(0);
            else
                return null;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * Runs a COUNT over the whole table; a failed query reads as 0, the same as an empty table.
     */
    public long getShopCount() {
        try {
            return queryBuilder().countOf();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return 0;
        }
    }

    /**
     * A failed query yields an empty list.
     */
    public List<Shop> getShops() {
        try {
            return queryForAll();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

    /**
     * getShopByReference handles its own errors, so this catch only covers the update call; the
     * result is the edited shop, or null when no shop has that reference or the write fails.
     */
    public Shop updateShopLocation(String shopReference, ShopCoordinateResponse coordinates) {
        try {
            Shop shop = getShopByReference(shopReference);

            if (shop != null) {
                shop.setLatitude(coordinates.getLatitude());
                shop.setLongitude(coordinates.getLongitude());
                shop.setAddress(coordinates.getAddress());

                update(shop);

                return shop;
            } else
                return null;

        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }
}
