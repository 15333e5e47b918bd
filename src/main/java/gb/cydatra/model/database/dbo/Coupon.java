/*
 * Holds one coupon as both an ORMLite row in the coupons table and a Gson target. Each persisted
 * field carries a @DatabaseField, whose column is named by a C_ constant, and a @SerializedName,
 * which gives the JSON key it is read from. The same object can therefore move from a parsed
 * payload into the database and back out to callers through plain getters and setters. The one
 * unpersisted field, couponTitles, exists only in memory. Most getters return the stored value
 * unchanged, but getTermsText swaps null for an empty string and getType converts the stored text
 * into a GameType on each call.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.CouponDao;
import gb.cydatra.model.enums.game.GameType;

import java.util.ArrayList;
import java.util.List;

/**
 * The daoClass attribute makes ORMLite build a CouponDao for this table. ORMLite and Gson both
 * create instances through the implicit no-argument constructor, so field initialisers such as the
 * empty couponTitles list run before any values are filled in.
 */
@DatabaseTable(daoClass = CouponDao.class, tableName = Coupon.TABLE_NAME)
public class Coupon {

    public static final String TABLE_NAME = "coupons";

    /**
     * Column names are public constants so that query code can refer to them without repeating
     * literals. Each one must match the columnName in its annotation below, and renaming one
     * changes the schema column.
     */
    public static final String C_ID = "_id";
    public static final String C_STATUS = "status";
    public static final String C_TYPE = "type";
    public static final String C_VENDOR_COUNT = "vendor_count";
    public static final String C_MAX_STEP = "max_step";
    public static final String C_MIN_STEP = "min_step";
    public static final String C_QR_CODE = "qr_code";
    public static final String C_DATA_START = "data_start";
    public static final String C_DATA_END = "data_end";
    public static final String C_TITLE = "title";
    public static final String C_DESC = "description";
    public static final String C_FULL_DESC = "full_description";
    public static final String C_DISCOUNT_VALUE = "discount_value";
    public static final String C_DISCOUNT_IS_PERCENT = "discount_is_percent";
    public static final String C_VENDOR_NAME = "vendor_name";
    public static final String C_VENDOR_IMAGE = "vendor_image";
    public static final String C_VENDOR_PRICE = "vendor_price";
    public static final String C_TERMS_TITLE = "terms_title";
    public static final String C_TERMS_TEXT = "terms_text";
    public static final String C_DESC_COMPETITION = "description_competition";
    public static final String C_BONUS_SCREEN_TITLE = "bonus_screen_title";
    public static final String C_TITLE_COMPETITION = "title_competition";

    public static final String C_VENDOR_CODE = "vendor_code";

    public static final String C_VENDOR_UNIT = "vendor_unit";

    /**
     * The JSON reference doubles as the primary key (id = true), so the table can hold at most one
     * row per reference.
     */
    @DatabaseField(id = true, dataType = DataType.STRING, index = true, columnName = C_ID)
    @SerializedName("Ссылка")
    private String reference;

    @DatabaseField(dataType = DataType.STRING, columnName = C_STATUS)
    @SerializedName("СтатусКупона")
    private String status;

    @DatabaseField(dataType = DataType.STRING, columnName = C_TYPE)
    @SerializedName("ТипРозыгрыша")
    private String type;

    /**
     * Count and price are stored as doubles, so fractional quantities survive the round trip. If
     * the JSON omits either key, the value stays 0.
     */
    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_VENDOR_COUNT)
    @SerializedName("БонусныйАртикулКоличество")
    private double bonusVendorCount;

    /**
     * No relation between the two step values is enforced here, and a missing key leaves 0 in
     * either one.
     */
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_MAX_STEP)
    @SerializedName("МаксШаг")
    private int smartsMaxStep;

    @DatabaseField(dataType = DataType.INTEGER, columnName = C_MIN_STEP)
    @SerializedName("МинШаг")
    private int smartsMinStep;

    @DatabaseField(dataType = DataType.STRING, columnName = C_QR_CODE)
    @SerializedName("КодКупона")
    private String qrCodeUrl;

    /**
     * Start and end dates are kept as the raw strings received. No parsing or comparison of them
     * happens in this class.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_DATA_START)
    @SerializedName("НачДействия")
    private String startDate;

    @DatabaseField(dataType = DataType.STRING, columnName = C_DATA_END)
    @SerializedName("КонДействия")
    private String endDate;

    @DatabaseField(dataType = DataType.STRING, columnName = C_TITLE)
    @SerializedName("Заголовок")
    private String title;

    @DatabaseField(dataType = DataType.STRING, columnName = C_DESC)
    @SerializedName("ОписаниеДляМУ")
    private String description;

    @DatabaseField(dataType = DataType.STRING, columnName = C_FULL_DESC)
    @SerializedName("ОбщееОписание")
    private String fullDescription;

    /**
     * discountValue holds whole numbers only. The flag stored next to it in isPercentageDiscount
     * is the only record of how that number is to be read.
     */
    @DatabaseField(dataType = DataType.INTEGER, columnName = C_DISCOUNT_VALUE)
    @SerializedName("РазмерСкидки")
    private int discountValue;

    @DatabaseField(dataType = DataType.BOOLEAN, columnName = C_DISCOUNT_IS_PERCENT)
    @SerializedName("СкидкаПроцентом")
    private boolean isPercentageDiscount;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_NAME)
    @SerializedName("БонусныйАртикулНаименование")
    private String bonusVendorName;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_IMAGE)
    @SerializedName("БонусныйАртикулУрлФото")
    private String bonusVendorURL;

    @DatabaseField(dataType = DataType.DOUBLE, columnName = C_VENDOR_PRICE)
    @SerializedName("БонусныйАртикулЦенаСоСкидкой")
    private double bonusVendorPrice;

    /**
     * termsTitle is read from the same JSON key as CouponGoods.qrCodeText, even though it is
     * stored in a column named terms_title.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = C_TERMS_TITLE)
    @SerializedName("ТекстQRКода")
    private String termsTitle;

    @DatabaseField(dataType = DataType.STRING, columnName = C_TERMS_TEXT)
    @SerializedName("ОписаниеВыданногоБонуса")
    private String termsText;

    @DatabaseField(dataType = DataType.STRING, columnName = C_DESC_COMPETITION)
    @SerializedName("ОписаниеРозыгрыша")
    private String competitionDescription;

    @DatabaseField(dataType = DataType.STRING, columnName = C_BONUS_SCREEN_TITLE)
    @SerializedName("ТекстЗаголовкаОкнаВыигрыша")
    private String bonusScreenTitle;

    @DatabaseField(dataType = DataType.STRING, columnName = C_TITLE_COMPETITION)
    @SerializedName("ЗаголовокРозыгрыша")
    private String competitionTitle;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_CODE)
    @SerializedName("БонусныйАртикул")
    private String bonusVendorCode;

    @DatabaseField(dataType = DataType.STRING, columnName = C_VENDOR_UNIT)
    @SerializedName("БонусныйАртикулЕдиницаИзмерения")
    private String bonusVendorUnit;

    private List<CouponTitle> couponTitles = new ArrayList<>();

    public String getCompetitionTitle() {
        return competitionTitle;
    }

    public void setCompetitionTitle(String competitionTitle) {
        this.competitionTitle = competitionTitle;
    }

    public String getBonusScreenTitle() {
        return bonusScreenTitle;
    }

    public void setBonusScreenTitle(String bonusScreenTitle) {
        this.bonusScreenTitle = bonusScreenTitle;
    }

    public void setCompetitionDescription(String competitionDescription) {
        this.competitionDescription = competitionDescription;
    }

    public String getCompetitionDescription() {
        return competitionDescription;
    }

    /**
     * Stores the caller's list reference as it is. Passing null replaces the empty default, and
     * getCouponTitles then returns null.
     */
    public void setCouponTitles(List<CouponTitle> couponTitles) {
        this.couponTitles = couponTitles;
    }

    public List<CouponTitle> getCouponTitles() {
        return couponTitles;
    }

    public void setSmartsMaxStep(int smartsMaxStep) {
        this.smartsMaxStep = smartsMaxStep;
    }

    public int getSmartsMaxStep() {

        return smartsMaxStep;
    }

    public void setSmartsMinStep(int smartsMinStep) {
        this.smartsMinStep = smartsMinStep;
    }

    public int getSmartsMinStep() {

        return smartsMinStep;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public String getFullDescription() {

        return fullDescription;
    }

    public void setTermsText(String termsText) {
        this.termsText = termsText;
    }

    /**
     * Unlike the other string getters, this one never returns null: a missing value becomes an
     * empty string, so callers can use the result directly.
     */
    public String getTermsText() {
        if (termsText == null) return "";
        return termsText;
    }

    public void setTermsTitle(String termsTitle) {
        this.termsTitle = termsTitle;
    }

    public String getTermsTitle() {

        return termsTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBonusVendorCount(double bonusVendorCount) {
        this.bonusVendorCount = bonusVendorCount;
    }

    public double getBonusVendorCount() {
        return bonusVendorCount;
    }

    public double getBonusVendorPrice() {
        return bonusVendorPrice;
    }

    public void setBonusVendorPrice(double bonusVendorPrice) {
        this.bonusVendorPrice = bonusVendorPrice;
    }

    public void setBonusVendorURL(String bonusVendorURL) {
        this.bonusVendorURL = bonusVendorURL;
    }

    public String getBonusVendorURL() {
        return bonusVendorURL;
    }

    public void setBonusVendorName(String bonusVendorName) {
        this.bonusVendorName = bonusVendorName;
    }

    public String getBonusVendorName() {
        return bonusVendorName;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public void setPercentageDiscount(boolean percentageDiscount) {
        isPercentageDiscount = percentageDiscount;
    }

    public boolean isPercentageDiscount() {
        return isPercentageDiscount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Takes the raw string while getType returns a GameType, so the field always holds text and
     * the conversion is repeated on every read.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Delegates to GameType.fromString with the stored text each time. What comes back for a null
     * or unrecognised value is decided there, not here.
     */
    public GameType getType() {
        return GameType.fromString(type);
    }

    public String getBonusVendorCode() {
        return bonusVendorCode;
    }

    public void setBonusVendorCode(String bonusVendorCode) {
        this.bonusVendorCode = bonusVendorCode;
    }

    public void setBonusVendorUnit(String bonusVendorUnit) {
        this.bonusVendorUnit = bonusVendorUnit;
    }

    public String getBonusVendorUnit() {

        return bonusVendorUnit;
    }
}
