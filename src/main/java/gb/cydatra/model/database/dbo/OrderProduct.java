/*
 * Holds one line of an order (a product with its article, quantity, price and sum), parsed by Gson
 * from JSON and kept by ORMLite in the order_product table through OrderProductDAO. Each row
 * repeats the shop, car and order date as plain strings rather than pointing at an Order row, so
 * grouping lines into orders is done by queries on those columns. Two getters derive values:
 * getUnit supplies a default unit and getImageUrl turns the article into a catalog picture
 * address.
 */
package gb.cydatra.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.OrderProductDAO;

@DatabaseTable(tableName = OrderProduct.TABLE_NAME, daoClass = OrderProductDAO.class)
public class OrderProduct {
    public static final String TABLE_NAME = "order_product";
    public static final String C_ID = "_id";
    public static final String C_STATUS = "status";
    public static final String C_HAS_ERROR = "has_error";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_AUTO_REFERENCE = "auto_reference";
    public static final String C_ORDER_DATE = "order_date";
    public static final String C_ARTICLE = "article";
    public static final String C_NOMENCLATURE = "nomenclature";
    public static final String C_UNIT = "unit";
    public static final String C_COST = "cost";
    public static final String C_COUNT = "count";
    public static final String C_SHIPPING_DATE = "shipping_date";
    public static final String C_PRICE = "price";
    public static final String C_DELIVERY_TYPE = "delivery_type";

    /**
     * Generated on insert. The JSON has no key for it, so parsed lines keep 0 until saved.
     */
    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
    private int id;

    @DatabaseField(columnName = C_STATUS, dataType = DataType.STRING)
    @SerializedName("Статус")
    private String status;

    @DatabaseField(columnName = C_HAS_ERROR, dataType = DataType.BOOLEAN)
    @SerializedName("Ошибка")
    private boolean hasError;

    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    @SerializedName("Магазин")
    private String shopReference;

    @DatabaseField(columnName = C_AUTO_REFERENCE, dataType = DataType.STRING)
    @SerializedName("Автомобиль")
    private String autoReference;

    @DatabaseField(columnName = C_ORDER_DATE, dataType = DataType.STRING)
    @SerializedName("ДатаЗаказа")
    private String orderDate;

    @DatabaseField(columnName = C_ARTICLE, dataType = DataType.STRING)
    @SerializedName("Артикул")
    private String article;

    @DatabaseField(columnName = C_NOMENCLATURE, dataType = DataType.STRING)
    @SerializedName("Номенклатура")
    private String nomenclature;

    @DatabaseField(columnName = C_UNIT, dataType = DataType.STRING)
    @SerializedName("ЕдиницаИзмерения")
    private String unit;

    /**
     * Taken as sent; nothing here recomputes the sum from count and price.
     */
    @DatabaseField(columnName = C_COST, dataType = DataType.FLOAT)
    @SerializedName("Сумма")
    private float cost;

    /**
     * Quantity is a float, so fractional amounts such as 1.5 can be stored.
     */
    @DatabaseField(columnName = C_COUNT, dataType = DataType.FLOAT)
    @SerializedName("Количество")
    private float count;

    @DatabaseField(columnName = C_SHIPPING_DATE, dataType = DataType.STRING)
    @SerializedName("ДатаОтгрузки")
    private String shippingDate;

    @DatabaseField(columnName = C_PRICE, dataType = DataType.FLOAT)
    @SerializedName("Цена")
    private float price;

    @DatabaseField(columnName = C_DELIVERY_TYPE, dataType = DataType.STRING)
    @SerializedName("ТипДоставки")
    private String deliveryType;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasError() {
        return hasError;
    }

    public String getShopReference() {
        return shopReference;
    }

    public String getAutoReference() {
        return autoReference;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getArticle() {
        return article;
    }

    public String getNomenclature() {
        return nomenclature;
    }

    /**
     * Falls back to the literal шт when the stored unit is null or empty. A line with unit ""
     * shows шт, while one with unit kg shows kg, so callers never get null here.
     */
    public String getUnit() {
        return (unit == null || unit.length() == 0) ? "шт" : unit;
    }

    public float getCost() {
        return cost;
    }

    public float getCount() {
        return count;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public float getPrice() {
        return price;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns an empty string instead of a URL when article is null or empty, which also keeps
     * ImageUrlHelper from calling replace on null. Article 12/34 gives a goods preview URL ending
     * in 12_34.jpg.
     */
    public String getImageUrl() {
        if (!TextUtils.isEmpty(article))
            return ImageUrlHelper.getGoodsCatalogImageUrl(article);
        else return "";

    }
}
