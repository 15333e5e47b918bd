/*
 * Reads and clears SellerRepresentative rows via ORMLite, adding a bulk clear and a lookup by shop
 * reference to the inherited DAO calls. Each added method catches SQLException itself, passes it
 * to ErrorHandler and returns normally, so callers see an unchanged table or an empty list rather
 * than an exception.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.SellerRepresentative;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SellerRepresentativeDAO extends BaseDaoImpl<SellerRepresentative, Integer> {

    public SellerRepresentativeDAO(Class<SellerRepresentative> dataClass) throws SQLException {
        super(dataClass);
    }

    public SellerRepresentativeDAO(ConnectionSource connectionSource, Class<SellerRepresentative> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public SellerRepresentativeDAO(ConnectionSource connectionSource, DatabaseTableConfig<SellerRepresentative> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Removes every row but keeps the table; on failure the rows stay and nothing is thrown.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), SellerRepresentative.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Exact match on shop_reference, giving an empty list when nothing matches or the query fails.
     */
    public List<SellerRepresentative> getSellerListForShop(String shopReference) {
        try {
            QueryBuilder<SellerRepresentative, Integer> queryBuilder = queryBuilder();

            queryBuilder.where().eq("shop_reference", shopReference);

            return queryBuilder.query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }
}
