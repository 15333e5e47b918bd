/*
 * Builds the JSON body for an extended order, the body that CatalogApi.makeOrderIndividual sends,
 * with each serialized field mapped to a Cyrillic key through Gson's SerializedName. It is filled
 * either by the convenience constructor from a saved PrevAddress or field by field through
 * setters. Two fields, costFromCart and kind, are transient, so with Gson's default settings they
 * stay out of the body and only carry values between client-side steps.
 */
package gb.cydatra.model.api.request;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.database.dbo.PrevAddress;

/**
 * Класс запроса для расширенного оформления заказа
 */

public class MakeOrderExtendedRequest {

	/**
	 * Leaves every string null and every number zero or false, for Gson or for callers that fill
	 * the request through setters.
	 */
	public MakeOrderExtendedRequest() {
	}

	/**
	 * Fills the date, territory and cost and copies the delivery point from a saved address;
	 * prevAddress must not be null, since its getters are called directly.
	 */
	public MakeOrderExtendedRequest(final String date, final int territoryCode, final float summFirst, final PrevAddress prevAddress) {
		this.shippingDate = date;
		this.territoryCode = territoryCode;
		// The sent cost and the transient cart total start from the same value, so with summFirst
		// 1500.0 both read 1500.0; a later setCost changes only the serialized cost, and
		// costFromCart keeps the cart total.
		this.cost = this.costFromCart = summFirst;
		// Only the full address string, the coordinates, the comment and the flat, entrance,
		// intercom and floor are copied; region, district, city, town, street and house stay null
		// unless set later.
		this.address = prevAddress.getAddress();
		this.latitude = prevAddress.getLatitude();
		this.longitude = prevAddress.getLongitude();
		this.comment = prevAddress.getComment();
		this.flat = prevAddress.getFlat();
		this.entrance = prevAddress.getEntrance();
		this.intercom = prevAddress.getIntercom();
		this.floor = prevAddress.getFloor();
	}

	/**
	 * Форматированная строка даты доставки
	 */
	@SerializedName("ДатаОтгрузки")
	private String shippingDate;

	/**
	 * Код территории, для информационной базы
	 */
	@SerializedName("КодТерритории")
	private int territoryCode;

	/**
	 * Стоимость со скидками, до конца
	 */
	@SerializedName("СтоимостьДоставки")
	private float cost;

	/**
	 * Кэш, для проверки ограничений самовывоза и доставки (общая сумма заказа в коризне без доставки)
	 */
	private transient float costFromCart;

	/**
	 * Широта для доставки
	 */
	@SerializedName("Широта")
	private float latitude;

	/**
	 * Долгота для доставки
	 */
	@SerializedName("Долгота")
	private float longitude;

	/**
	 * Дополнительный комментарий (например, как пройти)
	 */
	@SerializedName("Комментарий")
	private String comment;

	/**
	 * Уточняющий текстовый диапазон для номера квартиры
	 */
	@SerializedName("Квартира")
	private String flat;

	/**
	 * Уточняющий диапазон для адреса расположения подъезда
	 */
	@SerializedName("Подъезд")
	private String entrance;

	/**
	 * Уточняющий диапазон для ввода коэдда в подъезд
	 */
	@SerializedName("Домофон")
	private String intercom;

	/**
	 * Диапазон для указания этажа
	 */
	@SerializedName("Этаж")
	private String floor;
	/**
	 * Регион
	 */
	@SerializedName("Область")
	private String region;
	/**
	 * Район
	 */
	@SerializedName("Район")
	private String district;
	/**
	 * Город
	 */
	@SerializedName("Город")
	private String city;
	/**
	 * Населенный пункт, работает, как и город
	 */
	@SerializedName("НаселенныйПункт")
	private String town;
	/**
	 * Улица
	 */
	@SerializedName("Улица")
	private String street;
	/**
	 * Дом
	 */
	@SerializedName("Дом")
	private String house;
	/**
	 * Данные адреса в полной строке
	 */
	@SerializedName("Адрес")
	private String address;

	/**
	 * Нужны ли аналоги в заказе
	 */
	@SerializedName("НужныАналоги")
	private boolean needAnalogs;

	/**
	 * Промокод для оформления заказа
	 */
	@SerializedName("Промокод")
	private String promoCode;

	/**
	 * Данные по методу доставки
	 */
	@SerializedName("ТипДоставки")
	private String deliveryType;

	/**
	 * На другого получателя
	 */
	@SerializedName("ДругойПолучатель")
	private boolean anotherPerson;

	/**
	 * Имя получателя
	 */
	@SerializedName("ИмяПолучателя")
	private String personName;

	/**
	 * Телефон получателя
	 */
	@SerializedName("ТелефонПолучателя")
	private long personPhone;

	/**
	 * Метод оплаты
	 */
	@SerializedName("ТипОплаты")
	private String paymentMethod;

	/**
	 * Ид адреса, указанный в БД
	 */
	@SerializedName("ИдентификаторАдреса")
	private String addressId;

	/**
	 * Тип заказа, самовывоз или доставка
	 */
	private transient String kind;

	public String getAddress() {
		return address;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getCity() {
		return city;
	}

	public String getComment() {
		return comment;
	}

	public float getCost() {
		return cost;
	}

	/**
	 * Returns the cart total set at construction or by setCostFromCart; it is never sent, since
	 * the field is transient, and later setCost calls don't change it.
	 */
	public float getCostFromCart() {
		return costFromCart;
	}

	public String getDeliveryType() {
		return deliveryType;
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

	public String getHouse() {
		return house;
	}

	public String getIntercom() {
		return intercom;
	}

	/**
	 * Returns a value kept only on the client; because kind is transient, it is not part of the
	 * serialized body even when set.
	 */
	public String getKind() {
		return kind;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public String getPersonName() {
		return personName;
	}

	/**
	 * Returns 0 until setPersonPhone is called, and that 0 is still written to the body because
	 * the field is a primitive long.
	 */
	public long getPersonPhone() {
		return personPhone;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public String getRegion() {
		return region;
	}

	public String getShippingDate() {
		return shippingDate;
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

	public boolean isAnotherPerson() {
		return anotherPerson;
	}

	public boolean isNeedAnalogs() {
		return needAnalogs;
	}

	/**
	 * Replaces only the full address string; latitude, longitude and the structured address parts
	 * keep their earlier values.
	 */
	public void setAddress(final String address) {
		this.address = address;
	}

	public void setAddressId(final String addressId) {
		this.addressId = addressId;
	}

	public void setAnotherPerson(final boolean anotherPerson) {
		this.anotherPerson = anotherPerson;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setComment(final String comment) {
		this.comment = comment;
	}

	/**
	 * Changes only the serialized delivery cost; costFromCart keeps its earlier value, so the two
	 * can differ after this call.
	 */
	public void setCost(final float cost) {
		this.cost = cost;
	}

	public void setCostFromCart(final float costFromCart) {
		this.costFromCart = costFromCart;
	}

	public void setDeliveryType(final String deliveryType) {
		this.deliveryType = deliveryType;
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

	public void setHouse(final String house) {
		this.house = house;
	}

	public void setIntercom(final String intercom) {
		this.intercom = intercom;
	}

	/**
	 * Sets client-side state only; the value reaches nothing sent to the server because the field
	 * is transient.
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setLatitude(final float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(final float longitude) {
		this.longitude = longitude;
	}

	public void setNeedAnalogs(final boolean needAnalogs) {
		this.needAnalogs = needAnalogs;
	}

	public void setPaymentMethod(final String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setPersonName(final String personName) {
		this.personName = personName;
	}

	/**
	 * Stores the recipient phone as a number, so typed input cannot keep leading zeros or a plus
	 * sign.
	 */
	public void setPersonPhone(final long personPhone) {
		this.personPhone = personPhone;
	}

	public void setPromoCode(final String promoCode) {
		this.promoCode = promoCode;
	}

	public void setRegion(final String region) {
		this.region = region;
	}

	public void setShippingDate(final String shippingDate) {
		this.shippingDate = shippingDate;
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

	/**
	 * Lists every field, including the transient costFromCart and kind that are not in the JSON
	 * body, so the text shows client-only state as well.
	 */
	@Override
	public String toString() {
		return "MakeOrderExtendedRequest{" +
				"shippingDate='" + shippingDate + '\'' +
				", territoryCode=" + territoryCode +
				", cost=" + cost +
				", latitude=" + latitude +
				", longitude=" + longitude +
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
				", address='" + address + '\'' +
				", needAnalogs=" + needAnalogs +
				", promoCode='" + promoCode + '\'' +
				", deliveryType='" + deliveryType + '\'' +
				", anotherPerson=" + anotherPerson +
				", personName='" + personName + '\'' +
				", personPhone=" + personPhone +
				", paymentMethod='" + paymentMethod + '\'' +
				", addressId='" + addressId + '\'' +
				", kind='" + kind + '\'' +
				", costFromCart=" + costFromCart +
				'}';
	}
}
