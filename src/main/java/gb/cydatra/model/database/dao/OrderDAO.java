/*
 * ORMLite DAO for Order rows with Integer ids, filtered by the shop_reference contract column. One
 * query returns all orders of a shop. The other narrows them to one car (auto_reference) and to
 * shipping dates that start with a prefix of the current time from DateFormatter. Both queries
 * report a SQLException through ErrorHandler and return an empty list instead of throwing.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Order;

import app.date.DateFormatter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrderDAO extends BaseDaoImpl<Order, Integer> {


	public OrderDAO(ConnectionSource connectionSource, Class<Order> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public OrderDAO(ConnectionSource connectionSource, DatabaseTableConfig<Order> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public OrderDAO(Class<Order> dataClass) throws SQLException {
		super(dataClass);
    }

    /**
     * Empties the table with TableUtils.clearTable; a SQLException is reported silently.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Order.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

	/**
	 * Filters on shop_reference only, so orders for every car and date come back; an empty list
	 * means either no orders or a query error.
	 */
	public List<Order> getOrderForShop(String contractId) {
        try {
            QueryBuilder<Order,Integer> builder = queryBuilder();
            builder.where().eq("shop_reference", contractId);
            return query(builder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    public List<Order> getOrderInDelivery(String contractId, String carNumber) {
	    // substring(0, 10) throws StringIndexOutOfBoundsException if getNow returns fewer than ten
	    // characters; that is not a SQLException, so it escapes this method.
	    try {
            // today's date prefix (first 10 characters) used to match shipping dates
            String date = DateFormatter.getInstance().getNow().substring(0,10);
	        QueryBuilder<Order, Integer> builder = queryBuilder();
	        // The three conditions are joined with and(). The like pattern is the prefix followed
	        // by '%', so a shipping_date matches when it starts with exactly those ten characters,
	        // whatever follows them.
	        builder
                    .where()
                    .eq("shop_reference", contractId)
                    .and()
                    .eq("auto_reference", carNumber)
                    .and()
                    .like("shipping_date", date + "%");
	        return query(builder.prepare());
        } catch (SQLException e) {
	        ErrorHandler.processErrorSilent(e);
	        return new ArrayList<>();
        }
    }
}
