/*
 * Holds a user's shop settings, filled by Gson from a JSON object with Cyrillic keys and stored as
 * one row of the shop_settings table through ORMLite with ShopSettingsDao. Each persisted field
 * carries two annotations: @SerializedName for the JSON key and @DatabaseField for the column. The
 * same object therefore flows from a network response into the database and back out through the
 * getters. Apart from the generated id, the class is plain data with no logic between fields.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.ShopSettingsDao;

@DatabaseTable(tableName = ShopSettings.TABLE_NAME, daoClass = ShopSettingsDao.class)
public class ShopSettings {

	public static final String TABLE_NAME = "shop_settings";

	/**
	 * Column name constants; several differ from the Java field they back, e.g.
	 * availableUltraCatalog is stored in show_ultra_delivery and availableDiscounterCatalog in
	 * c_is_available_shop_catalog, so queries must use these constants rather than field names.
	 */
	public static final String C_ID = "_id";
	public static final String C_USER_ID = "user_id";
	public static final String C_NAME = "name_individual";
	public static final String C_IS_AVAILABLE_CHAT_SUPPORT = "is_available_chat_support";
	public static final String C_IS_AVAILABLE_DELIVERY_CATALOG = "c_is_available_delivery_catalog";
	public static final String C_IS_AVAILABLE_DISCOUNTER_CATALOG = "c_is_available_shop_catalog";
	public static final String C_IS_AVAILABLE_ULTRA_CATALOG = "show_ultra_delivery";
	public static final String C_COUPONS_COUNT = "coupons_count";
	public static final String C_IS_EMPTY_FIELDS = "c_is_empty_fields";
	public static final String C_HAVE_ACTIONS = "have_actions";
	public static final String C_ACTIONS_COUNT = "actions_count";
	public static final String C_QR_CODE = "qr_code";
	public static final String C_GROUP_IB_ID = "group_ib_id";
	public static final String C_MAX_PURCHASE_COST = "max_purchase_cost";

	@DatabaseField(columnName = C_ID, generatedId = true, dataType = DataType.INTEGER)
	private int id;

	/**
	 * Gson matches these Cyrillic keys exactly, so a renamed server key leaves the field at its
	 * default (null here, false or 0 for primitives) without raising an error.
	 */
	@SerializedName("ИмяФизЛица")
	@DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
	private String name;

	@SerializedName("ЕстьНезаполненныеПоля")
	@DatabaseField(columnName = C_IS_EMPTY_FIELDS, dataType = DataType.BOOLEAN)
	private boolean emptyField;

	@SerializedName("СсылкаПользователя")
	@DatabaseField(columnName = C_USER_ID, dataType = DataType.STRING)
	private String userId;

	@SerializedName("ОтображатьЧатПоддержки")
	@DatabaseField(columnName = C_IS_AVAILABLE_CHAT_SUPPORT, dataType = DataType.BOOLEAN)
	private boolean availableChatSupport;

    @SerializedName("ДоступенКаталогДоставкиИзМагазина")
    @DatabaseField(columnName = C_IS_AVAILABLE_ULTRA_CATALOG, dataType = DataType.BOOLEAN)
	private boolean availableUltraCatalog;

    @SerializedName("ДоступенКаталогСамовывозаИзМагазина")
	@DatabaseField(columnName = C_IS_AVAILABLE_DISCOUNTER_CATALOG, dataType = DataType.BOOLEAN)
	private boolean availableDiscounterCatalog;

	@SerializedName("ДоступенКаталогДоставкиСоСклада")
    @DatabaseField(columnName = C_IS_AVAILABLE_DELIVERY_CATALOG, dataType = DataType.BOOLEAN)
	private boolean availableDeliveryCatalog;

	/**
	 * Counts are primitive ints, so a missing or null JSON value reads back as 0 rather than null.
	 */
	@SerializedName("КоличествоДоступныхКупонов")
    @DatabaseField(columnName = C_COUPONS_COUNT, dataType = DataType.INTEGER)
	private int couponCount;

	@SerializedName("Активность")
	@DatabaseField(columnName = C_HAVE_ACTIONS, dataType = DataType.BOOLEAN)
	private boolean haveAction;

	@SerializedName("АктивностьОбщееКоличество")
	@DatabaseField(columnName = C_ACTIONS_COUNT, dataType = DataType.INTEGER)
	private int actionCount;

	@SerializedName("НомерВиртуальнойКартыДляQRКода")
	@DatabaseField(columnName = C_QR_CODE, dataType = DataType.STRING)
	private String qrCode;

	@SerializedName("ИдентификаторДляБезопасности")
	@DatabaseField(columnName = C_GROUP_IB_ID, dataType = DataType.STRING)
	private String groupIbId;

	@SerializedName("МаксСуммаЧека")
	@DatabaseField(columnName = C_MAX_PURCHASE_COST, dataType = DataType.INTEGER)
	private int maxPurchaseConst;

	public int getActionCount() {
		return actionCount;
	}

	/**
	 * Boolean-returning getters box a primitive field, so they never return null; callers may
	 * unbox them directly.
	 */
	public Boolean getAvailableChatSupport() {
		return availableChatSupport;
	}

	public Boolean getAvailableDeliveryCatalog() {
		return availableDeliveryCatalog;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public Boolean getEmptyField() {
		return emptyField;
	}

	public String getGroupIbId() {
		return groupIbId;
	}

	public int getId() {
		return id;
	}

	public int getMaxPurchaseConst() {
		return maxPurchaseConst;
	}

	public String getName() {
		return name;
	}

	public String getQrCode() {
		return qrCode;
	}

	public String getUserId() {
		return userId;
	}

    /**
     * Reads the same field as getAvailableDeliveryCatalog; the two differ only in primitive versus
     * boxed return type.
     */
    public boolean isAvailableDeliveryCatalog() {
        return availableDeliveryCatalog;
    }

	public Boolean isAvailableDiscounterCatalog() {
		return availableDiscounterCatalog;
	}

	public Boolean isAvailableUltraCatalog() {
		return availableUltraCatalog;
	}

	public boolean isHaveAction() {
		return haveAction;
	}

	public void setActionCount(int actionCount) {
		this.actionCount = actionCount;
	}

	/**
	 * Setters that take Boolean unbox into a primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setAvailableChatSupport(Boolean availableChatSupport) {
		this.availableChatSupport = availableChatSupport;
	}

	/**
	 * This overload and the primitive one below write the same field; a Boolean argument selects
	 * this one, a boolean literal selects the other, and a bare null resolves here and fails on
	 * unboxing.
	 */
	public void setAvailableDeliveryCatalog(Boolean value){
		this.availableDeliveryCatalog = value;
	}

	public void setAvailableDeliveryCatalog(boolean availableDeliveryCatalog) {
		this.availableDeliveryCatalog = availableDeliveryCatalog;
	}

	public void setAvailableDiscounterCatalog(boolean availableDiscounterCatalog) {
		this.availableDiscounterCatalog = availableDiscounterCatalog;
	}

	public void setAvailableUltraCatalog(boolean availableUltraCatalog) {
		this.availableUltraCatalog = availableUltraCatalog;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public void setEmptyField(Boolean emptyField) {
		this.emptyField = emptyField;
	}

	public void setHaveAction(boolean haveAction) {
		this.haveAction = haveAction;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaxPurchaseConst(int maxPurchaseConst) {
		this.maxPurchaseConst = maxPurchaseConst;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
