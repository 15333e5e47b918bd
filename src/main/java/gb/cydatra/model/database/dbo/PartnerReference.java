/*
 * Describes one link attached to a partner, such as a menu item with its URL and image. Gson
 * parses it from server JSON, and ORMLite stores it in the "partner_ref" table through
 * PartnerReferenceDAO. The database generates the row id, while the partner code, type, texts and
 * flag come from the payload. isMenuOptions classifies a link by comparing its type string with a
 * fixed literal.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.PartnerReferenceDAO;

@DatabaseTable(daoClass = PartnerReferenceDAO.class, tableName = PartnerReference.TABLE_NAME)
public class PartnerReference
{
	public static final String TABLE_NAME = "partner_ref";

	public static final String C_ID = "_id";
	public static final String C_PARTNER_CODE = "partner_code";
	public static final String C_PRESENTATION = "presentation";
	public static final String C_URL = "url";
	public static final String C_REFERENCE_TYPE = "reference_type";
	public static final String C_URL_IMAGE = "url_image";
	public static final String C_SHOW_ALWAYS = "show_always";

	/**
	 * The database generates the id. Because the field has no SerializedName, parsed objects
	 * usually keep 0, and ORMLite treats 0 on a generated id as unset and lets the database assign
	 * one when the row is created.
	 */
	@DatabaseField(columnName = C_ID, index = true, dataType = DataType.INTEGER, generatedId = true)
	private int id;

	/**
	 * Holds a partner code value. No foreign-key mapping is declared, so finding the references
	 * for a partner means querying C_PARTNER_CODE by value.
	 */
	@DatabaseField(columnName = C_PARTNER_CODE, dataType = DataType.INTEGER)
	@SerializedName("\u041a\u043e\u0434\u041f\u0430\u0440\u0442\u043d\u0435\u0440\u0430")
	private int partnerCode;

	@DatabaseField(columnName = C_PRESENTATION, dataType = DataType.STRING)
	@SerializedName("\u041f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0438\u0435")
	private String presentation;

	@DatabaseField(columnName = C_REFERENCE_TYPE, dataType = DataType.STRING)
	@SerializedName("\u0412\u0438\u0434\u0421\u0441\u044b\u043b\u043a\u0438")
	private String referenceType;

	@DatabaseField(columnName = C_URL_IMAGE, dataType = DataType.STRING)
	@SerializedName("\u0423\u0420\u041b\u041a\u0430\u0440\u0442\u0438\u043d\u043a\u0438")
	private String urlImage;

	@DatabaseField(columnName = C_URL, dataType = DataType.STRING)
	@SerializedName("\u0423\u0420\u041b")
	private String url;

	/**
	 * A primitive boolean, so a payload that omits the key yields false.
	 */
	@DatabaseField(columnName = C_SHOW_ALWAYS, dataType = DataType.BOOLEAN)
	@SerializedName("\u041e\u0442\u043e\u0431\u0440\u0430\u0436\u0430\u0442\u044c\u0412\u0441\u0435\u0433\u0434\u0430")
	private boolean showAlways;

	/**
	 * No-argument constructor that ORMLite and Gson use to create instances before filling fields
	 * by reflection.
	 */
	public PartnerReference()
	{
	}

	public int getPartnerCode()
	{
		return partnerCode;
	}

	public String getPresentation()
	{
		return presentation;
	}

	public String getReferenceType()
	{
		return referenceType;
	}



	public String getUrl()
	{
		return url;
	}

	public String getUrlImage()
	{
		return urlImage;
	}

	/**
	 * Requires referenceType to be non-null, because equals is called on it. The match is exact
	 * and case-sensitive, and the ternary simply passes on the equals result.
	 */
	public boolean isMenuOptions()
	{
		return referenceType.equals("\u041f\u0443\u043d\u043a\u0442\u041c\u0435\u043d\u044e") ? true : false;
	}

	public boolean isShownAlways()
	{
		return showAlways;

	}

}
