/*
 * ORMLite DAO for Report rows with Integer ids, scoped to a shop through the shop_reference
 * column. One method lists all reports of a shop and another picks one by its numeric code. SQL
 * errors are reported via ErrorHandler and turn into null or an empty list.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Report;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReportDAO extends BaseDaoImpl<Report, Integer> {

	public ReportDAO(Class<Report> dataClass) throws SQLException {
		super(dataClass);
    }

    public ReportDAO(ConnectionSource connectionSource, Class<Report> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ReportDAO(ConnectionSource connectionSource, DatabaseTableConfig<Report> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Deletes all rows and keeps the table; a SQLException is reported and not rethrown.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Report.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Filters on shop_reference and code together; if several rows match, the first returned is
     * used, and null means no match or a failure.
     */
    public Report getReportForShopByCode(String contractId, int code) {
	    try {
            QueryBuilder<Report, Integer> builder = queryBuilder();
            builder.where()
                    .eq("shop_reference", contractId)
                    .and()
                    .eq("code", code);
            List<Report> list = builder.query();
            return !list.isEmpty() ? list.get(0) : null;
        } catch (SQLException e) {
	        ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * Returns an empty list both for a shop with no reports and when the query fails.
     */
    public List<Report> getReportListForShop(String contractId) {
        try {
            QueryBuilder<Report, Integer> builder = queryBuilder();
            builder.where().eq("shop_reference", contractId);
            return builder.query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }
}
