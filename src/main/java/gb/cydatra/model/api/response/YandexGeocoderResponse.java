/*
 * Mirrors the nested JSON that the Yandex Geocoder returns, so Gson can map it straight into these
 * static nested classes. A found place is reached by the path response, then GeoObjectCollection,
 * then the featureMember list, then each GeoObject. Its coordinates sit in Point.pos, and its
 * address sits in metaDataProperty.GeocoderMetaData.Address. Any level can be null when the
 * service omits it, so callers must check each step.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Класс ответа от сервиса Яндекс Геокодер
 */
public class YandexGeocoderResponse
{

	@SerializedName("response")
	public YandexResponseInternal response;

	/**
	 * Only this level has a getter and setter; every other level exposes public fields.
	 */
	public static class YandexResponseInternal
	{

		@SerializedName("GeoObjectCollection")
		private GeoObjectCollection objectCollection;

		public GeoObjectCollection getObjectCollection()
		{
			return objectCollection;
		}

		public void setObjectCollection(GeoObjectCollection objectCollection)
		{
			this.objectCollection = objectCollection;
		}
	}

	public static class GeoObjectCollection
	{

		/**
		 * Each element wraps one match, so the list is empty or absent when nothing was found.
		 */
		@SerializedName("featureMember")
		public List<GeoObject> geoObjects;
	}

	public static class GeoObject
	{

		@SerializedName("GeoObject")
		public GeoObjectInternal geoObject;
	}


	public static class GeoObjectInternal
	{

		@SerializedName("metaDataProperty")
		public MetaDataProperty metaDataProperty;

		@SerializedName("description")
		public String description;

		@SerializedName("name")
		public String name;

		@SerializedName("Point")
		public GeoPoint point;
	}


	public static class GeoPoint
	{

		/**
		 * The coordinates stay as the raw string from the service, so splitting them into numbers
		 * is left to the caller.
		 */
		@SerializedName("pos")
		public String pos;
	}


	public static class MetaDataProperty
	{

		@SerializedName("GeocoderMetaData")
		public GeoObjectMetaData metaData;
	}


	public static class GeoObjectMetaData
	{
		@SerializedName("kind")
		public String kind;

		@SerializedName("text")
		public String text;

		@SerializedName("precision")
		public String precision;

		@SerializedName("Address")
		public GeoObjectAddress address;
	}

	public static class GeoObjectAddress
	{
		@SerializedName("country_code")
		public String countryCode;

		@SerializedName("formatted")
		public String addressString;

		@SerializedName("postal_code")
		public String postalCode;

		/**
		 * The address broken into parts, each with a name and a kind.
		 */
		@SerializedName("Components")
		public List<GeoObjectAddressComponent> componentList;
	}

	public static class GeoObjectAddressComponent
	{
		@SerializedName("name")
		public String name;

		@SerializedName("kind")
		public String kind;
	}
}
