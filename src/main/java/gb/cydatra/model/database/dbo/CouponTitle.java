/*
 * Stores one titled text fragment of a coupon as an ORMLite row in coupons_title, parsed by Gson
 * from the keys given in @SerializedName. A row points at its coupon through the string couponRef
 * rather than through an ORMLite foreign field, and the database supplies the numeric _id.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.CouponTitleDao;

@DatabaseTable(daoClass = CouponTitleDao.class, tableName = CouponTitle.TABLE_NAME)
public class CouponTitle {

    public static final String TABLE_NAME = "coupons_title";

    public static final String C_COUPON_REF = "coupon_ref";
    public static final String C_FIELD = "field";
    public static final String C_TEXT = "text";
    public static final String C_IS_COLORED = "is_colored";

    @DatabaseField(dataType = DataType.INTEGER, generatedId = true, columnName = "_id", index = true)
    private int id;

    /**
     * Indexed so that all fragments for one coupon can be fetched by this value. Nothing here
     * forces it to match an existing coupon.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_COUPON_REF, index = true)
    @SerializedName("Купон")
    private String couponRef;

    @DatabaseField(dataType = DataType.STRING, columnName = C_FIELD)
    @SerializedName("ИмяПоля")
    private String field;

    @DatabaseField(dataType = DataType.STRING, columnName = C_TEXT)
    @SerializedName("Текст")
    private String text;

    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_IS_COLORED)
    @SerializedName("Подсветка")
    private boolean isColored;

    public void setColored(boolean colored) {
        isColored = colored;
    }

    public boolean isColored() {
        return isColored;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    public void setCouponRef(String couponRef) {
        this.couponRef = couponRef;
    }

    public String getCouponRef() {
        return couponRef;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
