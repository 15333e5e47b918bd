/*
 * Describes a geographic territory, filled by Gson from Cyrillic JSON keys and stored in the
 * territories table through ORMLite with TerritoryDAO. A territory is keyed by its code and
 * carries a polygon string, a latitude/longitude bounding box given as minimum and maximum values,
 * and a shop reference. getColumns gives the stored column names as one comma-separated string.
 */
package gb.cydatra.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.TerritoryDAO;

import java.util.Arrays;

@DatabaseTable(tableName = Territory.TABLE_NAME, daoClass = TerritoryDAO.class)
public class Territory {

    public static final String C_CODE = "code";
    public static final String C_NAME = "name";
    public static final String C_POLYGON = "polygon";
    public static final String C_INFO = "info";
    public static final String C_MIN_LATITUDE = "min_latitude";
    public static final String C_MIN_LONGITUDE = "min_longitude";
    public static final String C_MAX_LATITUDE = "max_latitude";
    public static final String C_MAX_LONGITUDE = "max_longitude";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_IS_ULTRA = "is_ultra";

    public static final String TABLE_NAME = "territories";

    /**
     * Primary key taken from the data itself, not generated, so two records with the same code
     * address the same row; it is also indexed.
     */
    @SerializedName("Код")
    @DatabaseField(columnName = C_CODE, dataType = DataType.INTEGER, id = true, index = true)
    private int code;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING, index = true)
    private String name;

    @DatabaseField(columnName = C_IS_ULTRA, dataType = DataType.BOOLEAN)
    private boolean isUltra = false;

    /**
     * LONG_STRING lets the polygon text exceed the length limit ORMLite applies to ordinary STRING
     * columns.
     */
    @SerializedName("Полигон")
    @DatabaseField(columnName = C_POLYGON, dataType = DataType.LONG_STRING)
    private String polygon;

    @SerializedName("Информация")
    @DatabaseField(columnName = C_INFO, dataType = DataType.STRING)
    private String info;

    /**
     * The four float bounds form a box, minLatitude..maxLatitude by minLongitude..maxLongitude,
     * stored as given without any check that min does not exceed max.
     */
    @SerializedName("МинШирота")
    @DatabaseField(columnName = C_MIN_LATITUDE, dataType = DataType.FLOAT)
    private float minLatitude;

    @SerializedName("МинДолгота")
    @DatabaseField(columnName = C_MIN_LONGITUDE, dataType = DataType.FLOAT)
    private float minLongitude;

    @SerializedName("МаксШирота")
    @DatabaseField(columnName = C_MAX_LATITUDE, dataType = DataType.FLOAT)
    private float maxLatitude;

    @SerializedName("МаксДолгота")
    @DatabaseField(columnName = C_MAX_LONGITUDE, dataType = DataType.FLOAT)
    private float maxLongitude;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    private String shopRef;

    /**
     * Joins all ten column names with bare commas in a fixed order, giving
     * "code,name,polygon,info,min_latitude,min_longitude,max_latitude,max_longitude,shop_reference,is_ultra",
     * a ready list for an SQL statement.
     */
    public static String getColumns() {
        return TextUtils.join(",",
                Arrays.asList(C_CODE, C_NAME, C_POLYGON, C_INFO, C_MIN_LATITUDE, C_MIN_LONGITUDE, C_MAX_LATITUDE,
                        C_MAX_LONGITUDE, C_SHOP_REFERENCE, C_IS_ULTRA));
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public float getMaxLatitude() {
        return maxLatitude;
    }

    public float getMaxLongitude() {
        return maxLongitude;
    }

    public float getMinLatitude() {
        return minLatitude;
    }

    public float getMinLongitude() {
        return minLongitude;
    }

    public String getName() {
        return name;
    }

    public String getPolygon() {
        return polygon;
    }

    public String getShopRef() {
        return shopRef;
    }

    public boolean isUltra() {
        return isUltra;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMaxLatitude(float maxLatitude) {
        this.maxLatitude = maxLatitude;
    }

    public void setMaxLongitude(float maxLongitude) {
        this.maxLongitude = maxLongitude;
    }

    public void setMinLatitude(float minLatitude) {
        this.minLatitude = minLatitude;
    }

    public void setMinLongitude(float minLongitude) {
        this.minLongitude = minLongitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolygon(String polygon) {
        this.polygon = polygon;
    }

    public void setShopRef(String shopRef) {
        this.shopRef = shopRef;
    }

    public void setUltra(boolean ultra) {
        isUltra = ultra;
    }
}
