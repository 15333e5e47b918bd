/*
 * Represents one shop row in the shop table. Gson fills it from JSON using the keys noted beside
 * each column constant, and ORMLite persists it with a local generated id. Coordinates are
 * doubles, unlike the float coordinates in PrevAddress. Getters cover every field, but setters
 * exist only for address, coordinates, name, partner code and reference, so code and agentCode get
 * their values from JSON or the database.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.ShopDAO;

/**
 * No constructor is declared, so the compiler's public no-argument constructor is the one ORMLite
 * and Gson use to create instances.
 */
@DatabaseTable(tableName = Shop.TABLE_NAME, daoClass = ShopDAO.class)
public class Shop {
   public static final String TABLE_NAME = "shop";

   public static final String C_ID = "_id";
   public static final String C_AGENT_CODE = "agent_code"; // КодКонтрагента
   public static final String C_CODE = "code"; // Код
   public static final String C_ADDRESS = "address"; // ФактАдрес
   public static final String C_NAME = "name"; // Наименование
   public static final String C_NAME_ON_SERVER = "name_on_server"; // НаименованиеНаСервере
   public static final String C_PARTNER_CODE = "partner_code"; // Партнер
   public static final String C_EMAIL = "email"; // ЭлектроннаяПочта
   public static final String C_LATITUDE = "latitude"; // ГеографическаяШирота
   public static final String C_LONGITUDE = "longitude"; // ГеографическаяДолгота
   public static final String C_REFERENCE = "reference"; // Ссылка

   /**
    * ORMLite assigns this local key on insert. The server's identity for a shop is held in
    * reference, which this table marks neither unique nor indexed.
    */
   @DatabaseField(
         columnName = C_ID,
         dataType = DataType.INTEGER,
         generatedId = true,
         index = true
   )
   private int id;

   @SerializedName("ФактАдрес")
   @DatabaseField(
         columnName = C_ADDRESS,
         dataType = DataType.STRING
   )
   private String address;

   @SerializedName("Наименование")
   @DatabaseField(
         columnName = C_NAME,
         dataType = DataType.STRING
   )
   private String name;

   @SerializedName("ЭлектроннаяПочта")
   @DatabaseField(
         columnName = C_EMAIL,
         dataType = DataType.STRING
   )
   private String email;

   /**
    * Double coordinates keep about fifteen significant digits. The setters below allow coordinates
    * to be replaced after loading.
    */
   @SerializedName("ГеографическаяШирота")
   @DatabaseField(
         columnName = C_LATITUDE,
         dataType = DataType.DOUBLE
   )
   private double latitude;

   @SerializedName("ГеографическаяДолгота")
   @DatabaseField(
         columnName = C_LONGITUDE,
         dataType = DataType.DOUBLE
   )
   private double longitude;

   @SerializedName("Ссылка")
   @DatabaseField(
         columnName = C_REFERENCE,
         dataType = DataType.STRING
   )
   private String reference;

   /**
    * partnerCode, agentCode and code are ints, so Gson fails on a JSON value with a fraction or
    * one outside int range, and leaves 0 when the key is missing.
    */
   @SerializedName("Партнер")
   @DatabaseField(
         columnName = C_PARTNER_CODE,
         dataType = DataType.INTEGER
   )
   private int partnerCode;

   @SerializedName("НаименованиеНаСервере")
   @DatabaseField(
         columnName = C_NAME_ON_SERVER,
         dataType = DataType.STRING
   )
   private String nameOnServer;

   @SerializedName("КодКонтрагента")
   @DatabaseField(
         columnName = C_AGENT_CODE,
         dataType = DataType.INTEGER
   )
   private int agentCode;

   @SerializedName("Код")
   @DatabaseField(
         columnName = C_CODE,
         dataType = DataType.INTEGER
   )
   private int code;

   public String getAddress() {
      return address;
   }

   public int getAgentCode() {
      return agentCode;
   }

   public int getCode() {
      return code;
   }

   public String getEmail() {
      return email;
   }

   public int getId() {
      return id;
   }

   public double getLatitude() {
      return latitude;
   }

   public double getLongitude() {
      return longitude;
   }

   public String getName() {
      return name;
   }

   public String getNameOnServer() {
      return nameOnServer;
   }

   public int getPartnerCode() {
      return partnerCode;
   }

   public String getReference() {
      return reference;
   }

   /**
    * These setters return nothing, unlike the chained setters in Report. They change only the
    * object in memory, and the shop row is not affected until the object is written again.
    */
   public void setAddress(String address) {
      this.address = address;
   }

   public void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setPartnerCode(int partnerCode) {
      this.partnerCode = partnerCode;
   }

   public void setReference(String reference) {
      this.reference = reference;
   }

}
