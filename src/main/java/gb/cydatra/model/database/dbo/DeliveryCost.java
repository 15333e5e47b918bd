/*
 * Holds one delivery price tier that Gson parses from JSON and ORMLite keeps in the delivery_cost
 * table. Setters let code build or change rows by hand, and code and valueFrom are both indexed so
 * lookups on either column can use an index.
 */
package gb.cydatra.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.DeliveryCostDAO;

import java.util.Arrays;

@DatabaseTable(tableName = DeliveryCost.TABLE_NAME, daoClass = DeliveryCostDAO.class)
public class DeliveryCost {
    public static final String TABLE_NAME = "delivery_cost";

    public static final String C_CODE = "code";
    public static final String C_PRICE = "price";
    public static final String C_VALUE_FROM = "value_from";

    /**
     * code is indexed but not declared an id, so the table has no ORMLite id field. Id-based DAO
     * calls such as update or deleteById are therefore unavailable for it.
     */
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, index = true)
    @SerializedName("Код")
    private int code;

    @DatabaseField(columnName = C_PRICE, dataType = DataType.FLOAT)
    @SerializedName("Цена")
    private float price;

    @DatabaseField(columnName = C_VALUE_FROM, dataType = DataType.FLOAT, index = true)
    @SerializedName("от")
    private float valueFrom;

    /**
     * Joins the column constants with commas in the fixed order code, value_from, price, giving
     * exactly code,value_from,price. Any SQL that uses this list must supply values in that order.
     */
    public static String getColumns() {
        return TextUtils.join(",", Arrays.asList(C_CODE, C_VALUE_FROM, C_PRICE));
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }



    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }
}
