/*
 * Stores one seller representative, linked to a person reference and a shop reference, with
 * contact details, an SMS flag, a rating and a sort value. Gson fills the annotated fields from
 * JSON, and ORMLite keeps them in seller_representative under a local generated id. The class
 * exposes getters only, so values arrive by reflection through those two libraries.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.SellerRepresentativeDAO;

@DatabaseTable(tableName = SellerRepresentative.TABLE_NAME, daoClass = SellerRepresentativeDAO.class)
public class SellerRepresentative {
   public static final String TABLE_NAME = "seller_representative";

   public static final String C_ID = "_id";
   public static final String C_FULL_NAME = "full_name";
   public static final String C_EMAIL = "email";
   public static final String C_PHONE = "phone";
   public static final String C_DESCRIPTION = "description";
   public static final String C_IS_ALLOWED_SMS = "is_allowed_SMS";
   public static final String C_REFERENCE = "reference";
   public static final String C_SHOP_REFERENCE = "shop_reference";
   public static final String C_RATING = "rating";
   public static final String C_SORTING = "sorting";

   /**
    * ORMLite assigns this local key on insert. Nothing here makes reference unique, so a
    * representative that appears twice in the JSON would get two rows with different ids.
    */
   @DatabaseField(
         columnName = C_ID,
         dataType = DataType.INTEGER,
         generatedId = true,
         index = true
   )
   private int id;

   @SerializedName("ФИО")
   @DatabaseField(
         columnName = C_FULL_NAME,
         dataType = DataType.STRING
   )
   private String fullName;

   @SerializedName("Почта")
   @DatabaseField(
         columnName = C_EMAIL,
         dataType = DataType.STRING
   )
   private String email;

   @SerializedName("Телефон")
   @DatabaseField(
         columnName = C_PHONE,
         dataType = DataType.STRING
   )
   private String phone;

   @SerializedName("Описание")
   @DatabaseField(
         columnName = C_DESCRIPTION,
         dataType = DataType.STRING
   )
   private String description;

   /**
    * When the JSON omits this key, the flag stays false.
    */
   @SerializedName("РазрешеноСМС")
   @DatabaseField(
         columnName = C_IS_ALLOWED_SMS,
         dataType = DataType.BOOLEAN
   )
   private boolean isAllowedSMS;

   /**
    * reference and shopReference are plain strings; no foreign key ties them to another table in
    * this class.
    */
   @SerializedName("ФизЛицо")
   @DatabaseField(
         columnName = C_REFERENCE,
         dataType = DataType.STRING
   )
   private String reference;

   @SerializedName("Магазин")
   @DatabaseField(
         columnName = C_SHOP_REFERENCE,
         dataType = DataType.STRING
   )
   private String shopReference;

   /**
    * rating is a float and sorting an int, and both stay 0 when absent. The class does no ordering
    * itself.
    */
   @SerializedName("Рейтинг")
   @DatabaseField(
         columnName = C_RATING,
         dataType = DataType.FLOAT
   )
   private float rating;

   @SerializedName("Сортировка")
   @DatabaseField(
         columnName = C_SORTING,
         dataType = DataType.INTEGER
   )
   private int sorting;

   public SellerRepresentative() {
   }

   public String getDescription() {
      return description;
   }

   public String getEmail() {
      return email;
   }

   public String getFullName() {
      return fullName;
   }

   public int getId() {
      return id;
   }

   public String getPhone() {
      return phone;
   }

   public float getRating() {
      return rating;
   }

   public String getReference() {
      return reference;
   }

   public String getShopReference() {
      return shopReference;
   }

   public int getSorting() {
      return sorting;
   }

   /**
    * The getter shares the field's name because the field already starts with is.
    */
   public boolean isAllowedSMS() {
      return isAllowedSMS;
   }
}
