/*
 * Describes one link between a person reference and a shop reference for a day of the week and a
 * week parity. Gson reads it from JSON and ORMLite stores it in the route table. Only getters are
 * offered, so the fields are set by reflection through Gson and ORMLite.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.RouteDAO;

@DatabaseTable(tableName = Route.TABLE_NAME, daoClass = RouteDAO.class)
public class Route {
   public static final String TABLE_NAME = "route";

   public static final String C_ID = "_id";
   public static final String C_PERSON_REFERENCE = "person_reference";
   public static final String C_SHOP_REFERENCE = "shop_reference";
   public static final String C_DAY_OF_WEEK = "day_of_week";
   public static final String C_PARITY_OF_WEEK = "parity_of_week";

   /**
    * ORMLite assigns this local key on insert; it is not one of the JSON keys mapped below.
    */
   @DatabaseField(
         columnName = C_ID,
         dataType = DataType.INTEGER,
         generatedId = true,
         index = true
   )
   private int id;

   @SerializedName("ФизЛицо")
   @DatabaseField(
         columnName = C_PERSON_REFERENCE,
         dataType = DataType.STRING
   )
   private String personReference;

   @SerializedName("Магазин")
   @DatabaseField(
         columnName = C_SHOP_REFERENCE,
         dataType = DataType.STRING
   )
   private String shopReference;

   /**
    * dayOfWeek is kept as an int and parityOfWeek as a string, exactly as received. This class
    * checks neither range nor value, and a missing day reads as 0.
    */
   @SerializedName("ДеньНедели")
   @DatabaseField(
         columnName = C_DAY_OF_WEEK,
         dataType = DataType.INTEGER
   )
   private int dayOfWeek;

   @SerializedName("ЧетностьНедели")
   @DatabaseField(
         columnName = C_PARITY_OF_WEEK,
         dataType = DataType.STRING
   )
   private String parityOfWeek;

   public Route() {
   }

   public int getDayOfWeek() {
      return dayOfWeek;
   }

   public int getId() {
      return id;
   }

   public String getParityOfWeek() {
      return parityOfWeek;
   }

   public String getPersonReference() {
      return personReference;
   }

   public String getShopReference() {
      return shopReference;
   }
}
