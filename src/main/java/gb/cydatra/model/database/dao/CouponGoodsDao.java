/*
 * ORMLite DAO for CouponGoods rows with a String id type. It offers a full table wipe and a lookup
 * of all goods rows whose _id equals a given value, and neither method lets a SQLException escape.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.CouponGoods;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CouponGoodsDao extends BaseDaoImpl<CouponGoods, String> {

    public CouponGoodsDao(Class<CouponGoods> dataClass) throws SQLException {
        super(dataClass);
    }

    public CouponGoodsDao(ConnectionSource connectionSource, Class<CouponGoods> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public CouponGoodsDao(ConnectionSource connectionSource, DatabaseTableConfig<CouponGoods> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Clears all rows but keeps the table; a SQLException goes to ErrorHandler and is otherwise
     * ignored.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), CouponGoods.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * On a SQLException an empty list is returned without calling ErrorHandler, so a failed query
     * looks the same as an id with no goods.
     */
    public List<CouponGoods> getGoods(String id) {
        try {
            return queryForEq("_id", id);
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

}
