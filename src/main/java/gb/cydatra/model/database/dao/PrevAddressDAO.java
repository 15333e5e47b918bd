/*
 * ORMLite DAO for PrevAddress rows with Integer ids. It adds a table wipe and a lookup of a stored
 * address by its exact latitude and longitude.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.PrevAddress;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrevAddressDAO extends BaseDaoImpl<PrevAddress, Integer> {


	public PrevAddressDAO(ConnectionSource connectionSource, Class<PrevAddress> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public PrevAddressDAO(ConnectionSource connectionSource, DatabaseTableConfig<PrevAddress> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public PrevAddressDAO(Class<PrevAddress> dataClass) throws SQLException {
		super(dataClass);
    }

    /**
     * Clears every row through TableUtils.clearTable and keeps the table; errors are reported
     * silently.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), PrevAddress.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
    
    /**
     * Both coordinates are matched with equality, so only a row stored with the identical float
     * values is found; a point that differs by the smallest amount returns null. If several rows
     * match, the first is returned, and null also signals a query error.
     */
    public PrevAddress getAddressByCoords(float latitude, float longitude){
    
    	try {
    		Map<String, Object> fieldValues = new HashMap<>();
    		fieldValues.put("latitude", latitude);
    		fieldValues.put("longitude", longitude);
    		List<PrevAddress> addressList = queryForFieldValues(fieldValues);
    		
    		return (addressList.size() > 0)? addressList.get(0) : null;
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return null;
		}
    	
    }
}
