/*
 * Holds one delivery profile record. Gson fills it from the exchange JSON through the Cyrillic
 * keys in @SerializedName, and ORMLite stores it in the delivery table through DeliveryDAO, so
 * each field is mapped once for JSON and once for its column. There are no setters, so both
 * libraries write the private fields by reflection and callers only read them through the getters.
 * Use the C_ constants as column names in DAO queries instead of string literals.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.DeliveryDAO;

@DatabaseTable(tableName = Delivery.TABLE_NAME, daoClass = DeliveryDAO.class)
public class Delivery {
    public static final String TABLE_NAME = "delivery";

    public static final String C_ID = "_id";
    public static final String C_PHONE = "phone";
    public static final String C_DESCRIPTION = "description";
    public static final String C_IMAGE_BASE64 = "image_base64";
    public static final String C_SHOP_REFERENCE = "shop_reference";
    public static final String C_DRIVER_REFERENCE = "driver_reference";
    public static final String C_END_DATE = "end_date";
    public static final String C_OWN_GPS_PROVIDER = "own_gps_provider";
    public static final String C_DEFAULT_LATITUDE = "default_latitude";
    public static final String C_DEFAULT_LONGITUDE = "default_longitude";
    public static final String C_CAR_ONLINE_KEY = "car_online_key";
    public static final String C_WIALON_TOKEN = "wialon_token";
    public static final String C_WIALON_KEY = "wialon_key";
    public static final String C_RATING = "rating";
    public static final String C_AUTO_REFERENCE = "auto_reference";
    public static final String C_FULL_NAME = "full_name";


    /**
     * The database generates this row key on insert. It has no JSON key, so an object parsed by
     * Gson keeps 0 here until the DAO creates the row.
     */
    @DatabaseField(columnName = C_ID, generatedId = true, index = true,
            dataType = DataType.INTEGER)
    private int id;

    @SerializedName("ФИО")
    @DatabaseField(columnName = C_FULL_NAME, dataType = DataType.STRING)
    private String fullName;

    @SerializedName("Телефон")
    @DatabaseField(columnName = C_PHONE, dataType = DataType.STRING)
    private String phone;

    @SerializedName("Описание")
    @DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
    private String description;

    @SerializedName("Фото")
    @DatabaseField(columnName = C_IMAGE_BASE64, dataType = DataType.STRING)
    private String imageBase64;

    @SerializedName("Магазин")
    @DatabaseField(columnName = C_SHOP_REFERENCE, dataType = DataType.STRING)
    private String shopReference;

    @SerializedName("Водитель")
    @DatabaseField(columnName = C_DRIVER_REFERENCE, dataType = DataType.STRING)
    private String driverReference;

    @SerializedName("ДатаОкончания")
    @DatabaseField(columnName = C_END_DATE, dataType = DataType.STRING)
    private String endDate;

    /**
     * This flag and the coordinates below are primitives and cannot be null. When the JSON omits
     * the key they stay false or 0.0, and that default is what gets stored.
     */
    @SerializedName("GpsПровайдерСЖ")
    @DatabaseField(columnName = C_OWN_GPS_PROVIDER, dataType = DataType.BOOLEAN)
    private boolean ownGpsProvider;

    @SerializedName("ШиротаПоУмолчанию")
    @DatabaseField(columnName = C_DEFAULT_LATITUDE, dataType = DataType.DOUBLE)
    private double defaultLatitude;

    @SerializedName("ДолготаПоУмолчанию")
    @DatabaseField(columnName = C_DEFAULT_LONGITUDE, dataType = DataType.DOUBLE)
    private double defaultLongitude;

    @SerializedName("ИдТахографа")
    @DatabaseField(columnName = C_WIALON_KEY, dataType = DataType.STRING)
    private String wialonKey;

    @SerializedName("токен")
    @DatabaseField(columnName = C_WIALON_TOKEN, dataType = DataType.STRING)
    private String wialonToken;

    /**
     * Stored as FLOAT. A rating missing from the JSON reads back as 0, which looks the same as a
     * real zero rating.
     */
    @SerializedName("Рейтинг")
    @DatabaseField(columnName = C_RATING, dataType = DataType.FLOAT)
    private float rating;

    @SerializedName("Автомобиль")
    @DatabaseField(columnName = C_AUTO_REFERENCE, dataType = DataType.STRING)
    private String autoReference;

    public String getAutoReference() {
        return autoReference;
    }

    public String getWialonKey() {
        return wialonKey;
    }

    public String getWialonToken() {
        return wialonToken;
    }

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getShopReference() {
        return shopReference;
    }

    public String getDriverReference() {
        return driverReference;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isOwnGpsProvider() {
        return ownGpsProvider;
    }

    public double getDefaultLatitude() {
        return defaultLatitude;
    }

    public double getDefaultLongitude() {
        return defaultLongitude;
    }

    public float getRating() {
        return rating;
    }
}
