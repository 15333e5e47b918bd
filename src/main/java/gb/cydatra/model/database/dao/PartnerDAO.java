/*
 * ORMLite DAO for Partner rows with Integer ids. It adds a table wipe, a lookup by the numeric
 * code column and a row count. Each method catches SQLException, reports it via ErrorHandler and
 * falls back to null, zero or a plain return.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Partner;

import java.sql.SQLException;
import java.util.List;

public class PartnerDAO extends BaseDaoImpl<Partner, Integer> {


    public PartnerDAO(ConnectionSource connectionSource, Class<Partner> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
	
    public PartnerDAO(ConnectionSource connectionSource, DatabaseTableConfig<Partner> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
	
    public PartnerDAO(Class<Partner> dataClass) throws SQLException {
        super(dataClass);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Partner.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * If several partners share a code, the first row returned wins; null means either no match or
     * a query error.
     */
    public Partner getPartnerByCode(int partnerCode) {
        try {
            List<Partner> partnerList = queryForEq("code", partnerCode);

            if(partnerList.size() > 0)
                return partnerList.get(0);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return null;
    }

    /**
     * countOf counts all rows in the table; on failure 0 is returned, which callers cannot tell
     * apart from an empty table.
     */
    public long getPartnersCount() {
        try {
            return queryBuilder().countOf();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return 0;
    }
}
