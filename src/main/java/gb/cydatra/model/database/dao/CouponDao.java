/*
 * ORMLite DAO for Coupon rows keyed by String. It adds a table wipe and a lookup of one coupon by
 * its _id that succeeds only when the vendor_image column is set. Errors from either method go to
 * ErrorHandler.processErrorSilent instead of being thrown, so callers see an unchanged table or a
 * null result.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Coupon;

import java.sql.SQLException;

public class CouponDao extends BaseDaoImpl<Coupon, String> {

    public CouponDao(Class<Coupon> dataClass) throws SQLException {
        super(dataClass);
    }

    public CouponDao(ConnectionSource connectionSource, Class<Coupon> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CouponDao(ConnectionSource connectionSource, DatabaseTableConfig<Coupon> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Removes every row with TableUtils.clearTable and keeps the table itself; a SQLException is
     * reported silently and the method returns normally.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Coupon.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Returns null when no row has that _id, when the matching row's vendor_image is NULL, or when
     * the query fails; queryForFirst yields only one row even if several match.
     */
    public Coupon getReference(String number) {
        Coupon reference;
        try {
            reference = queryBuilder()
                    .where().eq("_id", number).and().isNotNull("vendor_image")
                    .queryForFirst();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
        if (reference != null) {
            return reference;
        }
        return null;
    }


}
