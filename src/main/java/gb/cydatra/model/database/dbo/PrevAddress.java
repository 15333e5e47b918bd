/*
 * Holds one saved address row for the prev_addresses table. Each persisted field carries both a
 * Gson key and an ORMLite column, so the same object can be filled from JSON or read from the
 * database. The C_ constants name the columns, are reused in the field annotations, and are joined
 * by getColumns into one list. getShortAddress builds a compact label from the structured parts
 * and falls back to the full address text. The kind and code fields sit outside the table and are
 * set through their setters or by Gson under their own names.
 */
package gb.cydatra.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.PrevAddressDAO;

import java.io.Serializable;
import java.util.Arrays;

/**
 * ORMLite reads the table name and DAO class from this annotation. Because the class is
 * Serializable, Java serialization carries every non-transient field, including kind and code,
 * which are not stored in the table.
 */
@DatabaseTable(tableName = PrevAddress.TABLE_NAME, daoClass = PrevAddressDAO.class)
public class PrevAddress implements Serializable {
   public static final String TABLE_NAME = "prev_addresses";
   /**
    * Column names shared by the field annotations and getColumns, so renaming a constant here
    * changes both the schema and the joined list.
    */
   public static final String C_GUID = "guid";
   public static final String C_ADDRESS = "address";
   public static final String C_LATITUDE = "latitude";
   public static final String C_LONGITUDE = "longitude";
   public static final String C_DATE = "date";
   public static final String C_COMMENT = "comment";
   public static final String C_FLAT = "flat";
   public static final String C_ENTRANCE = "entrance";
   public static final String C_INTERCOM = "intercom";
   public static final String C_FLOOR = "floor";
   public static final String C_REGION = "region";
   public static final String C_DISTRICT = "district";
   public static final String C_CITY = "city";
   public static final String C_TOWN = "town";
   public static final String C_STREET = "street";
   public static final String C_HOUSE = "house";
   public static final String C_TERRITORY_CODE = "territory_code";
   public static final String C_IS_PRIVATE_HOUSE = "is_private_House";
   public static final String C_HAVE_BARRIER = "have_barrier";

   @SuppressWarnings("ConstantConditions")
   public static String getColumns() {
      // Joins the 19 column names with commas in declaration order and no spaces, giving
      // "guid,address,latitude,...,have_barrier". A column added above but not to this list is
      // left out of the result.
      return TextUtils.join(
            ",",
            Arrays.asList(
                  C_GUID,
                  C_ADDRESS,
                  C_LATITUDE,
                  C_LONGITUDE,
                  C_DATE,
                  C_COMMENT,
                  C_FLAT,
                  C_ENTRANCE,
                  C_INTERCOM,
                  C_FLOOR,
                  C_REGION,
                  C_DISTRICT,
                  C_CITY,
                  C_TOWN,
                  C_STREET,
                  C_HOUSE,
                  C_TERRITORY_CODE,
                  C_IS_PRIVATE_HOUSE,
                  C_HAVE_BARRIER
            )
      );
   }

   /**
    * id = true makes the server-supplied guid the primary key instead of a generated one. It must
    * be non-null before the row is written, and two objects with the same guid map to the same
    * row.
    */
   @SerializedName("ИдентификаторАдреса")
   @DatabaseField(
         columnName = C_GUID,
         dataType = DataType.STRING,
         id = true,
         index = true
   )
   private String guid;

   @SerializedName("Адрес")
   @DatabaseField(
         columnName = C_ADDRESS,
         dataType = DataType.STRING
   )
   private String address;

   /**
    * Latitude and longitude are stored as float, which keeps about seven significant digits, fewer
    * than the double coordinates kept in Shop.
    */
   @SerializedName("Широта")
   @DatabaseField(
         columnName = C_LATITUDE,
         dataType = DataType.FLOAT
   )
   private float latitude;

   @SerializedName("Долгота")
   @DatabaseField(
         columnName = C_LONGITUDE,
         dataType = DataType.FLOAT
   )
   private float longitude;

   /**
    * The date stays the raw string taken from JSON; this class does not parse or check its format.
    */
   @SerializedName("Дата")
   @DatabaseField(
         columnName = C_DATE,
         dataType = DataType.STRING
   )
   private String date;

   @SerializedName("Комментарий")
   @DatabaseField(
         columnName = C_COMMENT,
         dataType = DataType.STRING
   )
   private String comment;

   @SerializedName("Квартира")
   @DatabaseField(
         columnName = C_FLAT,
         dataType = DataType.STRING
   )
   private String flat;

   @SerializedName("Подъезд")
   @DatabaseField(
         columnName = C_ENTRANCE,
         dataType = DataType.STRING
   )
   private String entrance;

   @SerializedName("Домофон")
   @DatabaseField(
         columnName = C_INTERCOM,
         dataType = DataType.STRING
   )
   private String intercom;

   @SerializedName("Этаж")
   @DatabaseField(
         columnName = C_FLOOR,
         dataType = DataType.STRING
   )
   private String floor;

   @SerializedName("Область")
   @DatabaseField(
         columnName = C_REGION,
         dataType = DataType.STRING
   )
   private String region;

   @SerializedName("Район")
   @DatabaseField(
         columnName = C_DISTRICT,
         dataType = DataType.STRING
   )
   private String district;

   @SerializedName("Город")
   @DatabaseField(
         columnName = C_CITY,
         dataType = DataType.STRING
   )
   private String city;

   @SerializedName("НаселенныйПункт")
   @DatabaseField(
         columnName = C_TOWN,
         dataType = DataType.STRING
   )
   private String town;

   @SerializedName("Улица")
   @DatabaseField(
         columnName = C_STREET,
         dataType = DataType.STRING
   )
   private String street;

   @SerializedName("Дом")
   @DatabaseField(
         columnName = C_HOUSE,
         dataType = DataType.STRING
   )
   private String house;

   /**
    * When the JSON omits the key, Gson leaves these int and boolean fields at 0 and false. A
    * missing value therefore cannot be told apart from a real zero or false.
    */
   @SerializedName("КодТерритории")
   @DatabaseField(
         columnName = C_TERRITORY_CODE,
         dataType = DataType.INTEGER
   )
   private int territoryCode;

   @SerializedName("ЧастныйДом")
   @DatabaseField(
         columnName = C_IS_PRIVATE_HOUSE,
         dataType = DataType.BOOLEAN
   )
   private boolean isPrivateHouse;

   @SerializedName("ЕстьШлагбаум")
   @DatabaseField(
         columnName = C_HAVE_BARRIER,
         dataType = DataType.BOOLEAN
   )
   private boolean haveBarrier;

   private String kind;

   private int code;

   /**
    * ORMLite and Gson use this no-argument constructor to create instances before they fill the
    * fields by reflection.
    */
   public PrevAddress() {
   }

   /**
    * Takes the first non-empty value of street, city and town, then appends house after a comma.
    * The full address is returned only when all four are null or empty.
    */
   public String getShortAddress() {
      final StringBuilder builder = new StringBuilder();

      // null and empty strings both count as absent, but a string holding only spaces counts as
      // present and is appended as is.
      if (street != null && street.length() > 0) {
         builder.append(street);
      } else if (city != null && city.length() > 0) {
         builder.append(city);
      } else if (town != null && town.length() > 0) {
         builder.append(town);
      }

      if (house != null && house.length() > 0) {
         // The separator is added only when a street, city or town came first. Street "Main" with
         // house "5" gives "Main, 5", while house "5" alone gives "5".
         if (builder.length() > 0) {
            builder.append(", ");
         }

         builder.append(house);
      }

      // When nothing was appended the result is address itself, which may be null.
      return builder.length() > 0 ? builder.toString() : address;
   }

   public String getAddress() {
      return address;
   }

   public String getCity() {
      return city;
   }

   public int getCode() {
      return code;
   }

   public String getComment() {
      return comment;
   }

   public String getDate() {
      return date;
   }

   public String getDistrict() {
      return district;
   }

   public String getEntrance() {
      return entrance;
   }

   public String getFlat() {
      return flat;
   }

   public String getFloor() {
      return floor;
   }

   public String getGuid() {
      return guid;
   }

   public String getHouse() {
      return house;
   }

   public String getIntercom() {
      return intercom;
   }

   public String getKind() {
      return kind;
   }

   public float getLatitude() {
      return latitude;
   }

   public float getLongitude() {
      return longitude;
   }

   public String getRegion() {
      return region;
   }

   public String getStreet() {
      return street;
   }

   public int getTerritoryCode() {
      return territoryCode;
   }

   public String getTown() {
      return town;
   }

   public boolean isHaveBarrier() {
      return haveBarrier;
   }

   public boolean isPrivateHouse() {
      return isPrivateHouse;
   }

   public void setAddress(final String address) {
      this.address = address;
   }

   public void setCity(final String city) {
      this.city = city;
   }

   public void setCode(final int code) {
      this.code = code;
   }

   public void setComment(final String comment) {
      this.comment = comment;
   }

   public void setDate(final String date) {
      this.date = date;
   }

   public void setDistrict(final String district) {
      this.district = district;
   }

   public void setEntrance(final String entrance) {
      this.entrance = entrance;
   }

   public void setFlat(final String flat) {
      this.flat = flat;
   }

   public void setFloor(final String floor) {
      this.floor = floor;
   }

   public void setGuid(final String guid) {
      this.guid = guid;
   }

   public void setHaveBarrier(final boolean haveBarrier) {
      this.haveBarrier = haveBarrier;
   }

   public void setHouse(final String house) {
      this.house = house;
   }

   public void setIntercom(final String intercom) {
      this.intercom = intercom;
   }

   public void setKind(final String kind) {
      this.kind = kind;
   }

   public void setLatitude(final float latitude) {
      this.latitude = latitude;
   }

   public void setLongitude(final float longitude) {
      this.longitude = longitude;
   }

   public void setPrivateHouse(final boolean privateHouse) {
      isPrivateHouse = privateHouse;
   }

   public void setRegion(final String region) {
      this.region = region;
   }

   public void setStreet(final String street) {
      this.street = street;
   }

   public void setTerritoryCode(final int territoryCode) {
      this.territoryCode = territoryCode;
   }

   public void setTown(final String town) {
      this.town = town;
   }

   @Override
   public String toString() {
      // Prints every field, persisted or not. Null strings appear as null inside quotes; this is
      // not the short label from getShortAddress.
      return "PrevAddress{" +
            "guid='" + guid + '\'' +
            ", address='" + address + '\'' +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            ", date='" + date + '\'' +
            ", comment='" + comment + '\'' +
            ", flat='" + flat + '\'' +
            ", entrance='" + entrance + '\'' +
            ", intercom='" + intercom + '\'' +
            ", floor='" + floor + '\'' +
            ", region='" + region + '\'' +
            ", district='" + district + '\'' +
            ", city='" + city + '\'' +
            ", town='" + town + '\'' +
            ", street='" + street + '\'' +
            ", house='" + house + '\'' +
            ", territoryCode=" + territoryCode +
            ", isPrivateHouse=" + isPrivateHouse +
            ", haveBarrier=" + haveBarrier +
            ", kind='" + kind + '\'' +
            ", code=" + code +
            '}';
   }
}
