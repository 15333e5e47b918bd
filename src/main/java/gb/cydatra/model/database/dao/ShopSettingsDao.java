/*
 * Stores shop settings as rows of one ORMLite table and reads them back as a single object:
 * getShopSettings returns the first row and deleteAll empties the table. Errors are handed to
 * ErrorHandler rather than thrown.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.ShopSettings;

import java.sql.SQLException;
import java.util.List;

public class ShopSettingsDao extends BaseDaoImpl<ShopSettings, Integer> {

    public ShopSettingsDao(Class<ShopSettings> dataClass) throws SQLException {
        super(dataClass);
    }

    public ShopSettingsDao(ConnectionSource connectionSource, Class<ShopSettings> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ShopSettingsDao(ConnectionSource connectionSource, DatabaseTableConfig<ShopSettings> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), ShopSettings.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Loads every row but returns only the first, treating the table as holding one settings
     * record; null means the table is empty or the query failed.
     */
    public ShopSettings getShopSettings() {
        try {
            List<ShopSettings> allShopSettings = queryForAll();

            if (allShopSettings.size() > 0)
                return allShopSettings.get(0);
            else
                return null;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

}
