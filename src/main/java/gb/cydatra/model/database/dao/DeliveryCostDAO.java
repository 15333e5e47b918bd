/*
 * ORMLite DAO for DeliveryCost rows with Integer ids; besides the inherited CRUD methods it only
 * adds a full table wipe whose SQL errors are reported silently.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.DeliveryCost;

import java.sql.SQLException;

public class DeliveryCostDAO extends BaseDaoImpl<DeliveryCost, Integer> {


	public DeliveryCostDAO(ConnectionSource connectionSource, Class<DeliveryCost> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public DeliveryCostDAO(ConnectionSource connectionSource, DatabaseTableConfig<DeliveryCost> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	/**
	 * With this constructor ORMLite needs the connection source set and initialize() called before
	 * the DAO is used.
	 */
	public DeliveryCostDAO(Class<DeliveryCost> dataClass) throws SQLException {
		super(dataClass);
    }

    /**
     * Deletes every row via TableUtils.clearTable and leaves the table structure; failures go to
     * ErrorHandler and the method returns normally.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), DeliveryCost.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
