/*
 * Describes one discounter location, parsed from JSON by Gson and stored by ORMLite in the
 * discounter table through DiscounterDao. Unlike the tables with generated ids, its primary key is
 * the reference string taken from the JSON. Setters let code fill or edit a row before saving it.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.DiscounterDao;

@DatabaseTable(tableName = Discounter.TABLE_NAME, daoClass = DiscounterDao.class)
public class Discounter {

    public static final String TABLE_NAME = "discounter";
    public static final String C_ID = "_id";
    public static final String C_NAME = "name";
    public static final String C_ADDRESS = "address";
    public static final String C_CITY = "city";
    public static final String C_LATITUDE = "latitude";
    public static final String C_LONGITUDE = "longitude";
    public static final String C_WORK_TIME = "work_time";

    /**
     * The JSON reference is itself the primary key (id = true, not generated). A createOrUpdate
     * with a reference that already exists overwrites that row instead of adding a new one.
     */
    @DatabaseField(columnName = C_ID, index = true, dataType = DataType.STRING, id = true)
    @SerializedName("Дискаунтер")
    private String reference;

    @SerializedName("Наименование")
    @DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
    private String name;

    @SerializedName("Адрес")
    @DatabaseField(columnName = C_ADDRESS, dataType = DataType.STRING)
    private String address;

    @SerializedName("НаселенныйПункт")
    @DatabaseField(columnName = C_CITY, dataType = DataType.STRING)
    private String city;

    /**
     * The coordinates are primitive doubles, so a missing key parses as 0.0 rather than null.
     * Check for that before treating them as a real position.
     */
    @SerializedName("Широта")
    @DatabaseField(columnName = C_LATITUDE, dataType = DataType.DOUBLE)
    private double latitude;

    @SerializedName("Долгота")
    @DatabaseField(columnName = C_LONGITUDE, dataType = DataType.DOUBLE)
    private double longitude;

    /**
     * Opening hours are kept as the raw string from the JSON; nothing here parses them.
     */
    @SerializedName("ВремяРаботы")
    @DatabaseField(columnName = C_WORK_TIME, dataType = DataType.STRING)
    private String workTime;

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
