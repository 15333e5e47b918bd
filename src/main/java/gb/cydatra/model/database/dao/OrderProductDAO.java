/*
 * ORMLite DAO for OrderProduct rows with Integer ids, matching products to an order on four
 * columns: shop_reference, auto_reference, order_date and shipping_date. Both query methods build
 * the same four-way equality filter, one from explicit strings and one with the dates taken from
 * an Order. Both return an empty list on SQLException after reporting it through ErrorHandler.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Order;
import gb.cydatra.model.database.dbo.OrderProduct;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrderProductDAO extends BaseDaoImpl<OrderProduct, Integer> {


	public OrderProductDAO(ConnectionSource connectionSource, Class<OrderProduct> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public OrderProductDAO(ConnectionSource connectionSource, DatabaseTableConfig<OrderProduct> dataClass) throws SQLException {
		super(connectionSource, dataClass);
    }
	
	public OrderProductDAO(Class<OrderProduct> dataClass) throws SQLException {
		super(dataClass);
    }

    /**
     * Clears every row but keeps the table; failures are reported silently.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), OrderProduct.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

	/**
	 * Each argument is compared with exact equality, so the date strings must match the stored
	 * text character for character; a value that differs anywhere, for instance by an extra time
	 * part, matches nothing.
	 */
	public List<OrderProduct> getOrderProductList(String contractId, String carNumber, String orderDate, String deliveryDate) {
        try {
        	QueryBuilder<OrderProduct, Integer> builder = queryBuilder();
			builder
                    .where()
                    .eq("shop_reference", contractId)
                    .and()
                    .eq("auto_reference", carNumber)
                    .and()
                    .eq("order_date", orderDate)
                    .and()
                    .eq("shipping_date", deliveryDate);
			
			return query(builder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
	}

    /**
     * Applies the same filter as getOrderProductList. The dates come from order.getOrderDate() and
     * order.getShippingDate(), while shop and car come from the arguments. A null order throws
     * NullPointerException, which is not caught.
     */
    public List<OrderProduct> getOrderProductListInDelivery(Order order, String contractId, String carNumber) {
        try {
            QueryBuilder<OrderProduct, Integer> builder = queryBuilder();
            builder
                    .where()
                    .eq("shop_reference", contractId)
                    .and()
                    .eq("auto_reference", carNumber)
                    .and()
                    .eq("order_date", order.getOrderDate())
                    .and()
                    .eq("shipping_date", order.getShippingDate());

            return query(builder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

}
