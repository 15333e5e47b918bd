/*
 * Describes a partner record that Gson fills from server JSON through the escaped keys in each
 * field's SerializedName and that ORMLite stores in the "partner" table through PartnerDAO.
 * Persisted fields are read and written only through the getters and setters, with no extra logic
 * except in the four header-text getters. Those getters fall back to built-in default strings when
 * the stored value is null. Two static helpers return groups of column names so that callers can
 * refer to a set of columns without spelling out each constant. The fields isIndividual and
 * isCurrentSelected carry no DatabaseField annotation, so they live only in memory on the
 * instance.
 */
package gb.cydatra.model.database.dbo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.PartnerDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds the class to the table named by TABLE_NAME and tells ORMLite to build PartnerDAO as its
 * DAO, so the DAO and this table stay paired.
 */
@DatabaseTable(daoClass = PartnerDAO.class, tableName = Partner.TABLE_NAME)
public class Partner
{
	/**
	 * Default header texts that the matching getText*Individual getters return when the stored
	 * column is null. Only null triggers the fallback; an empty string is returned as it is.
	 */
	private static final String DEFAULT_TEXT_ACTIONS = "Спецпредложение";
	private static final String DEFAULT_TEXT_NEWS = "Новинки";
	private static final String DEFAULT_TEXT_TRENDS = "В тренде";
	private static final String DEFAULT_TEXT_FAVORITE_BRANDS = "Любимые бренды";
	public static final String TABLE_NAME = "partner";

	/**
	 * Column name constants shared by the field annotations and by the static column-group
	 * helpers, so a changed value renames the database column everywhere it is used.
	 */
	public static final String C_BACKGROUND_URL = "background_url";
	public static final String C_CODE = "code";
	public static final String C_GOODS_MAX_COUNT = "main_goods_max_count";
	public static final String C_EMAIL = "contact_email";
	public static final String C_DESCRIPTION_INDIVIDUAL = "description_individual";
	public static final String C_DEMO_REFERENCE = "demo_shop_ref";
	public static final String C_DESCRIPTION = "description";
	public static final String C_LOGO = "logo";
	public static final String C_LOGO_IND = "logo_individual";
	public static final String C_ORDER = "sort_order";
	public static final String C_NAME = "name";
	public static final String C_NAME_IND = "name_individual";
	public static final String C_REGISTRATION_DESC = "registration_desc";
	public static final String C_TEXT_SHARE_INDIVIDUAL = "share_text_individual";
	public static final String C_TOOLBAR_ICON_URL = "toolbar_icon_url";
	public static final String C_WIALON_SERVER = "main_wialon_server";
	public static final String C_LOGO_HEADER = "logo_header";
	public static final String C_TEXT_TRENDS_INDIVIDUAL ="text_trends_individual";
	public static final String C_TEXT_NEWS_INDIVIDUAL ="text_news_individual";
	public static final String C_TEXT_ACTIONS_INDIVIDUAL="text_actions_individual";
	public static final String C_TEXT_FAVORITE_BRANDS_INDIVIDUAL="text_favorite_brands_individual";
	

	
	/**
	 * Builds a fresh ArrayList on every call holding the four header-text column names, in the
	 * order actions, news, trends, favorite brands, so a caller can modify the result without
	 * affecting later calls.
	 */
	public static List<String> getConfigColumns()
	{
		List<String> result = new ArrayList<>(Arrays.asList(C_TEXT_ACTIONS_INDIVIDUAL,C_TEXT_NEWS_INDIVIDUAL,C_TEXT_TRENDS_INDIVIDUAL,C_TEXT_FAVORITE_BRANDS_INDIVIDUAL));
		return result;
	}
	/**
	 * Returns a new mutable list of five column names: contact email, description, individual
	 * description, background URL and toolbar icon URL.
	 */
	public static List<String> getDescColumns()
	{
		List<String> result = new ArrayList<>(Arrays.asList(C_EMAIL,C_DESCRIPTION,C_DESCRIPTION_INDIVIDUAL,C_BACKGROUND_URL,C_TOOLBAR_ICON_URL));
		return result;
	}
	
	/**
	 * The code comes from the JSON payload rather than being generated by the database, and the
	 * index speeds up lookups by partner code.
	 */
	@DatabaseField(generatedId = false, columnName = C_CODE, dataType = DataType.INTEGER, index = true)
	@SerializedName("\u041a\u043e\u0434")
	private int code;

	@DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
	@SerializedName("\u041d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u0435")
	private String name;

	@DatabaseField(columnName = C_NAME_IND, dataType = DataType.STRING)
	@SerializedName("\u041f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u0424\u0438\u0437\u043b\u0438\u0446")
	private String nameIndividual;

	@DatabaseField(columnName = C_DESCRIPTION_INDIVIDUAL, dataType = DataType.STRING)
	@SerializedName("\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435\u0424\u0438\u0437\u041b\u0438\u0446\u0430")
	private String descriptionIndividual;

	@DatabaseField(columnName = C_LOGO_IND, dataType = DataType.STRING)
	@SerializedName("\u041b\u043e\u0433\u043e\u0442\u0438\u043f\u0424\u0438\u0437\u043b\u0438\u0446")
	private String logoIndividual;

	@DatabaseField(columnName = C_LOGO_HEADER, dataType = DataType.STRING)
	@SerializedName("\u041b\u043e\u0433\u043e\u0442\u0438\u043f\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a")
	private String logo_header;

	@DatabaseField(columnName = C_DESCRIPTION, dataType = DataType.STRING)
	@SerializedName("\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435")
	private String description;

	@DatabaseField(columnName = C_BACKGROUND_URL, dataType = DataType.STRING)
	@SerializedName("\u0423\u0440\u043b\u0411\u044d\u043a\u0433\u0440\u0430\u0443\u043d\u0434")
	private String backgroundUrl;

	@DatabaseField(columnName = C_TOOLBAR_ICON_URL, dataType = DataType.STRING)
	@SerializedName("\u0423\u0440\u043b\u0418\u043a\u043e\u043d\u043a\u0430\u0412\u0435\u0440\u0445\u043d\u0438\u0439\u0411\u0430\u0440")
	private String toolbarIconUrl;

	/**
	 * A primitive int, so a payload without this key leaves it at 0 rather than null.
	 */
	@DatabaseField(columnName = C_GOODS_MAX_COUNT, dataType = DataType.INTEGER)
	@SerializedName("\u041c\u0430\u043a\u0441\u041a\u043e\u043b\u0432\u043e\u0421\u043b\u0430\u0439\u0434\u043e\u0432\u041d\u0430\u0413\u043b\u0430\u0432\u043d\u043e\u0439\u0421\u0442\u0440\u0430\u043d\u0438\u0446\u0435")
	private int maxGoodsCount;

	@DatabaseField(columnName = C_LOGO, dataType = DataType.STRING)
	@SerializedName("\u041b\u043e\u0433\u043e\u0442\u0438\u043f")
	private String logo;

	/**
	 * Sort position taken from the payload; a missing key gives 0 because the field is a
	 * primitive.
	 */
	@DatabaseField(columnName = C_ORDER, dataType = DataType.INTEGER)
	@SerializedName("\u041f\u043e\u0440\u044f\u0434\u043e\u043a")
	private int order;

	@DatabaseField(columnName = C_REGISTRATION_DESC, dataType = DataType.STRING)
	@SerializedName("\u0422\u0435\u043a\u0441\u0442\u0417\u0430\u043f\u043e\u043b\u043d\u0438\u0442\u044c\u0414\u0430\u043d\u043d\u044b\u0435\u0414\u043b\u044f\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438")
	private String registrationText;

	@DatabaseField(columnName = C_EMAIL, dataType = DataType.STRING)
	@SerializedName("\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u044b\u0439Email")
	private String contactEmail;

	@DatabaseField(columnName = C_DEMO_REFERENCE, dataType = DataType.STRING)
	@SerializedName("\u0421\u0441\u044b\u043b\u043a\u0430")
	private String demoShopReference;

	@DatabaseField(columnName = C_WIALON_SERVER, dataType = DataType.STRING)
	@SerializedName("\u041f\u0443\u0442\u044c\u041a\u0421\u0435\u0440\u0432\u0435\u0440\u0443\u0412\u0438\u0430\u043b\u043e\u043d")
	private String vialonServer;
	
	@DatabaseField(columnName = C_TEXT_SHARE_INDIVIDUAL, dataType = DataType.STRING)
	@SerializedName("\u0422\u0435\u043a\u0441\u0442\u041f\u0443\u043d\u043a\u0442\u0430\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435\u043c\u0424\u0438\u0437\u041b\u0438\u0446\u0430")
	private String shareTextIndividual;
	
	@DatabaseField(columnName = C_TEXT_TRENDS_INDIVIDUAL, dataType = DataType.STRING)
	@SerializedName("\u0422\u0435\u043a\u0441\u0442\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430\u0412\u0422\u0440\u0435\u043d\u0434\u0435\u0424\u0438\u0437\u041b\u0438\u0446\u0430")
	private String textTrendsIndividual;
	
	@DatabaseField(columnName = C_TEXT_NEWS_INDIVIDUAL, dataType = DataType.STRING)
	@SerializedName("\u0422\u0435\u043a\u0441\u0442\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430\u041d\u043e\u0432\u0438\u043d\u043a\u0438\u0424\u0438\u0437\u041b\u0438\u0446\u0430")
	private String textNewsIndividual;
	
	@DatabaseField(columnName = C_TEXT_ACTIONS_INDIVIDUAL, dataType = DataType.STRING)
	@SerializedName("\u0422\u0435\u043a\u0441\u0442\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f\u0424\u0438\u0437\u041b\u0438\u0446\u0430")
	private String textActionsIndividual;
	
	@DatabaseField(columnName = C_TEXT_FAVORITE_BRANDS_INDIVIDUAL, dataType = DataType.STRING)
	@SerializedName("\u0422\u0435\u043a\u0441\u0442\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430\u041b\u044e\u0431\u0438\u043c\u044b\u0435\u0411\u0440\u0435\u043d\u0434\u044b\u0424\u0438\u0437\u041b\u0438\u0446\u0430")
	private String textFavoriteBrandsIndividual;




	/**
	 * Not persisted, so every newly built instance, whether loaded by ORMLite or parsed by Gson,
	 * starts as false until setIndividual is called.
	 */
	private boolean isIndividual = false;
	/**
	 * In-memory selection flag, also not persisted; it defaults to false on every new instance and
	 * survives only while this object is in use.
	 */
	private boolean isCurrentSelected;

	public int getCode()
	{
		return code;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public String getBackgroundUrl()
	{
		return backgroundUrl;
	}

	public String getToolbarIconUrl()
	{
		return toolbarIconUrl;
	}

	public int getMaxGoodsCount()
	{
		return maxGoodsCount;
	}

	public int getOrder()
	{
		return order;
	}

	public String getLogo()
	{
		return logo;
	}

	public String getRegistrationText()
	{
		return registrationText;
	}

	public boolean isCurrentSelected()
	{
		return isCurrentSelected;
	}

	public void setCurrentSelected(boolean isCurrentSelected)
	{
		this.isCurrentSelected = isCurrentSelected;
	}

	public String getContactEmail()
	{
		return contactEmail;
	}

	public String getVialonServer()
	{
		return vialonServer;
	}

	public boolean isIndividual()
	{
		return isIndividual;
	}

	public void setIndividual(boolean isIndividual)
	{
		this.isIndividual = isIndividual;
	}

	public String getNameIndividual()
	{
		return nameIndividual;
	}

	public void setNameIndividual(String nameIndividual)
	{
		this.nameIndividual = nameIndividual;
	}

	public String getDescriptionIndividual()
	{
		return descriptionIndividual;
	}

	public void setDescriptionIndividual(String descriptionIndividual)
	{
		this.descriptionIndividual = descriptionIndividual;
	}

	public String getLogoIndividual()
	{
		return logoIndividual;
	}

	public void setLogoIndividual(String logoIndividual)
	{
		this.logoIndividual = logoIndividual;
	}

	public String getShareTextIndividual()
	{
		return shareTextIndividual;
	}

	/**
	 * Null-coalescing read. With a stored null it returns DEFAULT_TEXT_ACTIONS; with a stored
	 * value it returns that value unchanged, even when it is an empty string.
	 */
	public String getTextActionsIndividual()
	{
		return textActionsIndividual== null? DEFAULT_TEXT_ACTIONS : textActionsIndividual;
	}

	/**
	 * Same fallback as the actions header, using DEFAULT_TEXT_FAVORITE_BRANDS when the column is
	 * null.
	 */
	public String getTextFavoriteBrandsIndividual()
	{
		return textFavoriteBrandsIndividual == null ? DEFAULT_TEXT_FAVORITE_BRANDS : textFavoriteBrandsIndividual;
	}

	/**
	 * Falls back to DEFAULT_TEXT_NEWS only when the stored text is null.
	 */
	public String getTextNewsIndividual()
	{
		return textNewsIndividual == null ? DEFAULT_TEXT_NEWS :textNewsIndividual ;
	}

	/**
	 * Falls back to DEFAULT_TEXT_TRENDS only when the stored text is null.
	 */
	public String getTextTrendsIndividual()
	{
		return textTrendsIndividual == null ? DEFAULT_TEXT_TRENDS : textTrendsIndividual;
	}

	/**
	 * Backed by the snake_case field logo_header, which is mapped to the C_LOGO_HEADER column.
	 */
	public String getLogoHeader()
	{
		return logo_header;
	}

	/**
	 * Setters change only this object in memory; the database row keeps its old value until the
	 * object is written back through the DAO.
	 */
	public void setMaxGoodsCount(int maxGoodsCount)
	{
		this.maxGoodsCount = maxGoodsCount;
	}

	public void setToolbarIconUrl(String toolbarIconUrl)
	{
		this.toolbarIconUrl = toolbarIconUrl;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setBackgroundUrl(String backgroundUrl)
	{
		this.backgroundUrl = backgroundUrl;
	}

	public void setTextTrendsIndividual(String textTrendsIndividual)
	{
		this.textTrendsIndividual = textTrendsIndividual;
	}

	public void setTextNewsIndividual(String textNewsIndividual)
	{
		this.textNewsIndividual = textNewsIndividual;
	}

	public void setTextActionsIndividual(String textActionsIndividual)
	{
		this.textActionsIndividual = textActionsIndividual;
	}

	public void setTextFavoriteBrandsIndividual(String textFavoriteBrandsIndividual)
	{
		this.textFavoriteBrandsIndividual = textFavoriteBrandsIndividual;
	}

	public void setRegistrationText(String registrationText)
	{
		this.registrationText = registrationText;
	}

	public void setContactEmail(String contactEmail)
	{
		this.contactEmail = contactEmail;
	}

	public void setShareTextIndividual(String shareText)
	{
		this.shareTextIndividual = shareText;
	}

	/**
	 * Always returns the individual variant, whatever isIndividual holds, and does not fall back
	 * to name when nameIndividual is null.
	 */
	public String showingName()
	{
		return nameIndividual;
	}

	/**
	 * Returns descriptionIndividual directly, with no fallback to description.
	 */
	public String showingDesc()
	{
		return descriptionIndividual;
	}

	/**
	 * Returns logoIndividual directly, with no fallback to logo or the header logo.
	 */
	public String showingLogo()
	{
		return logoIndividual;
	}
}
