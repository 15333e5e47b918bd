/*
 * ORMLite DAO for Delivery rows with Integer ids; on top of the inherited CRUD methods it only
 * adds a table wipe that reports SQL errors instead of throwing them.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Delivery;

import java.sql.SQLException;

public class DeliveryDAO extends BaseDaoImpl<Delivery, Integer> {


	public DeliveryDAO(ConnectionSource connectionSource, Class<Delivery> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public DeliveryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Delivery> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	/**
	 * Unlike the two constructors above, this one leaves the connection source unset, so ORMLite
	 * requires setting it and calling initialize() before use.
	 */
	public DeliveryDAO(Class<Delivery> dataClass) throws SQLException {
		super(dataClass);
    }

    /**
     * Empties the table with TableUtils.clearTable; a SQLException is passed to ErrorHandler and
     * not rethrown.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Delivery.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
