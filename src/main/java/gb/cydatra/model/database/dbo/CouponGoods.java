/*
 * Describes one product line of a coupon as an ORMLite row in coupons_goods and as a Gson target.
 * Each field's @SerializedName gives its JSON key, and its @DatabaseField gives the column named
 * by a C_ constant. Values pass through the getters and setters unchanged.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.CouponGoodsDao;

/**
 * No constructor is written, so ORMLite and Gson use the implicit no-argument one.
 */
@DatabaseTable(daoClass = CouponGoodsDao.class, tableName = CouponGoods.TABLE_NAME)
public class CouponGoods {

    public static final String TABLE_NAME = "coupons_goods";


    public static final String C_ID = "_id";
    public static final String C_VENDOR_NAME = "vendor_name";
    public static final String C_VENDOR_COUNT = "vendor_count";
    public static final String C_VENDOR_URL = "vendor_url";
    public static final String C_VENDOR_PRICE = "vendor_price";
    public static final String C_QR_TEXT = "qr_text";
    public static final String C_VENDOR_CODE = "vendor_code";

    public static final String C_VENDOR_UNIT = "vendor_unit";

    /**
     * _id is indexed but not declared as the id, so several rows may carry the same reference and
     * the table gets no primary key from this class. ORMLite's id-based operations, such as update
     * and deleteById, need an id field, which this class does not have.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_ID, index = true)
    @SerializedName("Ссылка")
    private String reference;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_NAME)
    @SerializedName("Наименование")
    private String vendorName;

    /**
     * Quantity and price are doubles and stay 0 when their JSON keys are absent.
     */
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_VENDOR_COUNT)
    @SerializedName("Количество")
    private double vendorCount;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_URL)
    @SerializedName("УрлФото")
    private String url;

    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_VENDOR_PRICE)
    @SerializedName("Цена")
    private double price;

    /**
     * Read from the same JSON key as Coupon.termsTitle, but stored under the qr_text column.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_QR_TEXT)
    @SerializedName("ТекстQRКода")
    private String qrCodeText;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_CODE)
    @SerializedName("Артикул")
    private String vendorCode;

    /**
     * The unit text is kept as received, and nothing here validates it or ties it to vendorCount.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_UNIT)
    @SerializedName("ЕдиницаИзмерения")
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public String getVendorCode() {

        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public String getQrCodeText() {
        return qrCodeText;
    }

    public void setQrCodeText(String qrCodeText) {
        this.qrCodeText = qrCodeText;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public double getVendorCount() {
        return vendorCount;
    }

    public void setVendorCount(double vendorCount) {
        this.vendorCount = vendorCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
