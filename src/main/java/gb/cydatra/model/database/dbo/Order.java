/*
 * Holds one customer order header, parsed by Gson from JSON with Cyrillic keys and stored by
 * ORMLite in the order table through OrderDAO. The database generates id, and the other columns
 * come straight from the JSON. Only delivery type, interval and status have setters, so those are
 * the fields local code can change before writing the object back through the DAO.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.OrderDAO;

@DatabaseTable(daoClass = OrderDAO.class, tableName = Order.TABLE_NAME)
public class Order {
    /**
     * order is an SQL keyword, so any hand-written SQL or raw query against this table has to
     * quote the name.
     */
    public static final String TABLE_NAME = "order";

    public static final String C_ID = "_id";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_AUTO_REFERENCE = "auto_reference";
    public static final String C_SHIPPING_DATE = "shipping_date";
    public static final String C_DELIVERY_TYPE = "delivery_type";
    public static final String C_INTERVAL = "interval";
    public static final String C_STATUS = "status";
    /**
     * The stored column name is exactly this string and differs from the field name orderCost, so
     * queries must use this constant.
     */
    public static final String C_ORDER_COST = "osrder_cost";
    public static final String C_ORDER_DATE = "order_date";
    public static final String C_AUTO_DESCRIPTION = "auto_description";
    public static final String C_HAS_ERROR = "has_error";


    /**
     * The database generates this when the DAO creates the row. A freshly parsed order has 0 here
     * because the JSON carries no id.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    private String shopReference;

    @SerializedName("Автомобиль")
    @DatabaseField(dataType = DataType.STRING, columnName = C_AUTO_REFERENCE)
    private String autoReference;

    /**
     * Dates are kept as the strings received, so comparing or sorting them in SQL follows text
     * order, not calendar order.
     */
    @SerializedName("ДатаОтгрузки")
    @DatabaseField(dataType = DataType.STRING, columnName = C_SHIPPING_DATE)
    private String shippingDate;

    @SerializedName("ТипДоставки")
    @DatabaseField(dataType = DataType.STRING, columnName = C_DELIVERY_TYPE)
    private String deliveryType;

    @SerializedName("Интервал")
    @DatabaseField(dataType = DataType.STRING, columnName = C_INTERVAL)
    private String interval;

    @SerializedName("Статус")
    @DatabaseField(dataType = DataType.STRING, columnName = C_STATUS)
    private String status;

    @SerializedName("Сумма")
    @DatabaseField(dataType = DataType.FLOAT, columnName = C_ORDER_COST)
    private float orderCost;

    @SerializedName("ДатаЗаказа")
    @DatabaseField(dataType = DataType.STRING, columnName = C_ORDER_DATE)
    private String orderDate;

    @SerializedName("ОписаниеАвтомобиля")
    @DatabaseField(dataType = DataType.STRING, columnName = C_AUTO_DESCRIPTION)
    private String autoDescription;

    /**
     * This flag is a primitive, so an order whose JSON lacks the key is stored as having no error.
     */
    @SerializedName("ЕстьОшибки")
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_HAS_ERROR)
    private boolean hasError;

    public int getId() {
        return id;
    }

    public String getShopReference() {
        return shopReference;
    }

    public String getAutoReference() {
        return autoReference;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getOrderCost() {
        return orderCost;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getAutoDescription() {
        return autoDescription;
    }

    /**
     * Named without the is prefix. ORMLite and Gson read the field directly, so the getter name
     * does not affect mapping.
     */
    public boolean hasError() {
        return hasError;
    }
}
