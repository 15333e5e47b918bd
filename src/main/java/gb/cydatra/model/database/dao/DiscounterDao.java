/*
 * ORMLite DAO for Discounter rows keyed by String. It adds a table wipe and a way to pick a
 * default discounter from whatever rows are stored.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Discounter;

import java.sql.SQLException;
import java.util.List;

public class DiscounterDao extends BaseDaoImpl<Discounter, String> {

    public DiscounterDao(Class<Discounter> dataClass) throws SQLException {
        super(dataClass);
    }

    public DiscounterDao(ConnectionSource connectionSource, Class<Discounter> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public DiscounterDao(ConnectionSource connectionSource, DatabaseTableConfig<Discounter> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Clears all rows but keeps the table; a failure is reported through ErrorHandler.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Discounter.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Loads every row and returns the first one in the order the database returns them, or null if
     * the table is empty. A SQLException is printed with printStackTrace rather than sent to
     * ErrorHandler, and it also yields null.
     */
    public Discounter getDefaultDiscounter() {
        try {
            List<Discounter> discounters = queryForAll();
            return !discounters.isEmpty() ? discounters.get(0) : null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
