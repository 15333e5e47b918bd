/*
 * ORMLite DAO for PartnerReference rows with Integer ids. Rows are looked up by partner_code
 * alone, by partner_code plus show_always, or by partner_code plus reference_type. The
 * multi-column filters use queryForFieldValues with a map from column name to value, which ORMLite
 * joins with AND. SQL errors go to ErrorHandler and produce null.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.PartnerReference;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerReferenceDAO extends BaseDaoImpl<PartnerReference, Integer> {

    public PartnerReferenceDAO(ConnectionSource connectionSource, Class<PartnerReference> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }


    public PartnerReferenceDAO(ConnectionSource connectionSource, DatabaseTableConfig<PartnerReference> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public PartnerReferenceDAO(Class<PartnerReference> dataClass) throws SQLException {
        super(dataClass);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), PartnerReference.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * When showAlways is true, only references with show_always set to true are returned. When it
     * is false, show_always is not filtered at all, so every reference for the code comes back. On
     * a SQLException the result is null, not an empty list.
     */
    public List<PartnerReference> getReferencesByCode(int partnerCode, boolean showAlways) {
        try {
        	List<PartnerReference> referenceList;
        	
        	if(showAlways){
        		
        		Map<String, Object> fieldValues = new HashMap<>();
        		fieldValues.put("partner_code", partnerCode);
        		// Inside this branch showAlways is always true, so the filter always requires
        		// show_always to be true.
        		fieldValues.put("show_always", showAlways);
        		referenceList = queryForFieldValues(fieldValues);
        	}
        	else
        		referenceList = queryForEq("partner_code", partnerCode);
        		        		
            return referenceList;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return null;
    }

	/**
	 * Returns the first row that matches both the code and the type, or null when none matches or
	 * the query fails.
	 */
	public PartnerReference getReferencesByCodeAndType(int partnerCode, String referenceType) {
		
		try {
			
			Map<String, Object> fieldValues = new HashMap<>();
    		fieldValues.put("partner_code", partnerCode);
    		fieldValues.put("reference_type", referenceType);
    		List<PartnerReference> referenceList = queryForFieldValues(fieldValues);
    		
    		return (referenceList.size() > 0)? referenceList.get(0) : null;
		} catch (SQLException e) {
			ErrorHandler.processErrorSilent(e);
			return null;
		}
	}
}
