/*
 * Manages Territory rows through ORMLite, keyed by shop reference and an is_ultra flag that splits
 * territories into two kinds. Callers can clear the table outright or delete only one kind with
 * deleteByType, fetch the territories of one shop and kind, or find a single territory by code or
 * by name. Each added method catches SQLException, hands it to ErrorHandler and returns an empty
 * list, null or nothing.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Territory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerritoryDAO extends BaseDaoImpl<Territory, Integer> {

    public TerritoryDAO(Class<Territory> dataClass) throws SQLException {
        super(dataClass);
    }

    public TerritoryDAO(ConnectionSource connectionSource, Class<Territory> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TerritoryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Territory> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Territory.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Builds a prepared DELETE limited to rows whose is_ultra equals the flag, so rows of the
     * other kind survive; passing false removes only rows stored with is_ultra false.
     */
    public void deleteByType(boolean isUltra) {

        DeleteBuilder<Territory, Integer> deleteBuilder = deleteBuilder();

        try {
            deleteBuilder.where().eq("is_ultra", isUltra);

            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

    }

    /**
     * Both conditions must hold: a row for the right shop but with the other is_ultra value is
     * left out.
     */
    public List<Territory> getTerritories(String shopReference, boolean isUltraRoute) {

        try {
            QueryBuilder<Territory, Integer> queryBuilder = queryBuilder();

            Where<Territory, Integer> where = queryBuilder.where();

            where.eq("shop_reference", shopReference).and().eq("is_ultra", isUltraRoute);

            return queryBuilder.query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    public Territory getTerritoryByCode(int territoryCode) {
        try {
            List<Territory> territories = queryForEq("code", territoryCode);

            if (territories.size() > 0)
                return territories.get(0);
            else
                return null;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * Matches on the name column through a field-value map; when names repeat the first row
     * returned wins, and null covers both no match and a failed query.
     */
    public Territory getTerritoryByName(String territoryName) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("name", territoryName);

            List<Territory> territories = queryForFieldValues(map);

            if (territories.size() > 0)
                return territories.get(0);
            else return null;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }
}
