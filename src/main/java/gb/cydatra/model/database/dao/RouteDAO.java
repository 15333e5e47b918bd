/*
 * Data access for Route rows through ORMLite; beyond the inherited CRUD calls it can empty the
 * whole table and look up the routes tied to one shop reference. SQL errors never escape these
 * added methods: they go to ErrorHandler and the caller gets an empty result instead.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Route;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RouteDAO extends BaseDaoImpl<Route, Integer> {

    /**
     * Leaves the connection source unset, so ORMLite needs setConnectionSource and initialize
     * before this DAO is used.
     */
    public RouteDAO(Class<Route> dataClass) throws SQLException {
        super(dataClass);
    }

    public RouteDAO(ConnectionSource connectionSource, Class<Route> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public RouteDAO(ConnectionSource connectionSource, DatabaseTableConfig<Route> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Route.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Filters on the shop_reference column; no match and a failed query both give an empty list,
     * so callers can't tell them apart.
     */
    public List<Route> getRouteForShop(String shopReference) {

        try {
            QueryBuilder<Route, Integer> queryBuilder = queryBuilder();

            queryBuilder.where().eq("shop_reference", shopReference);

            return queryBuilder.query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

}
