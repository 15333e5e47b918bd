/*
 * Maps one report entry that Gson fills from JSON and ORMLite stores in the report table, with a
 * local generated id alongside the server's code, name, URL and shop reference. Setters return the
 * instance so calls can be chained, and toString yields only the name.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.ReportDAO;

@DatabaseTable(tableName = Report.TABLE_NAME, daoClass = ReportDAO.class)
public class Report {
   public static final String TABLE_NAME = "report";

   public static final String C_ID = "_id";
   public static final String C_CODE = "code";
   public static final String C_NAME = "name";
   public static final String C_URL = "url";
   public static final String C_SHOP_REFERENCE = "shop_reference";

   /**
    * Named values of code. Neither equals the -1 default, so an object whose code was never set
    * cannot match them.
    */
   public static final int REPORT_CODE_BUY_RULE = -3;
   public static final int REPORT_CODE_MUTUAL_SETTLEMENTS = 5;

   @DatabaseField(
         columnName = C_ID,
         dataType = DataType.INTEGER,
         generatedId = true,
         index = true
   )
   private int id;

   /**
    * The initializer runs in the no-argument constructor, so code stays -1 when the JSON lacks
    * this key or when the object is built without setCode.
    */
   @SerializedName("Код")
   @DatabaseField(
         columnName = C_CODE,
         dataType = DataType.INTEGER
   )
   private int code = -1;

   @SerializedName("Наименование")
   @DatabaseField(
         columnName = C_NAME,
         dataType = DataType.STRING
   )
   private String name;

   @SerializedName("URL")
   @DatabaseField(
         columnName = C_URL,
         dataType = DataType.STRING
   )
   private String url;

   @SerializedName("Магазин")
   @DatabaseField(
         columnName = C_SHOP_REFERENCE,
         dataType = DataType.STRING
   )
   private String shopReference;

   public Report() {
   }

   public int getCode() {
      return code;
   }

   public int getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public String getShopReference() {
      return shopReference;
   }

   public String getUrl() {
      return url;
   }

   public Report setCode(final int code) {
      this.code = code;
      return this;
   }

   public Report setName(final String name) {
      this.name = name;
      return this;
   }

   public Report setShopReference(final String shopReference) {
      this.shopReference = shopReference;
      return this;
   }

   public Report setUrl(final String url) {
      this.url = url;
      return this;
   }

   /**
    * Returns only name, which may be null, so anything that renders items through toString shows
    * the report name alone.
    */
   @Override
   public String toString() {
      return name;
   }
}
