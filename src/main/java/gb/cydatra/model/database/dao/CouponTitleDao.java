/*
 * ORMLite DAO for CouponTitle rows with Integer ids, linked to coupons through the coupon_ref
 * column. It wipes the table and lists the titles for one coupon id, reporting SQL errors through
 * ErrorHandler instead of throwing.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.CouponTitle;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CouponTitleDao extends BaseDaoImpl<CouponTitle, Integer> {

    public CouponTitleDao(Class<CouponTitle> dataClass) throws SQLException {
        super(dataClass);
    }

    public CouponTitleDao(ConnectionSource connectionSource, Class<CouponTitle> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public CouponTitleDao(ConnectionSource connectionSource, DatabaseTableConfig<CouponTitle> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Deletes all rows via TableUtils.clearTable and leaves the table structure; failures are
     * reported silently.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), CouponTitle.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Matches coupon_ref exactly against the given string. A query error returns an empty list,
     * just as a coupon with no titles does, so callers can iterate the result without a null
     * check.
     */
    public List<CouponTitle> getTitles(String couponId) {
        try {
            return queryForEq("coupon_ref", couponId);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

}
