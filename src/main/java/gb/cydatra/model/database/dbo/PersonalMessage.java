/*
 * Describes a personal message that Gson parses from server JSON and ORMLite stores in
 * "personal_messages", keyed by its reference string. The popup and unread flags are Boolean
 * objects, so a missing value stays null instead of becoming false. isValid uses that to reject
 * incomplete messages. A five-argument constructor builds a partial message locally and leaves
 * several fields unset.
 */
package gb.cydatra.model.database.dbo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.PersonalMessagesDAO;

@DatabaseTable(daoClass = PersonalMessagesDAO.class, tableName = PersonalMessage.TABLE_NAME)
public class PersonalMessage
{
	public static final String TABLE_NAME = "personal_messages";

	/**
	 * Only some column names are public, so code outside this class can refer to the date, unread,
	 * number, reference, title and id columns but not to the private ones.
	 */
	public static final String C_DATE = "date";
	private static final String C_SHORT_DESCRIPTION = "short_description";
	private static final String C_ICON = "icon";
	private static final String C_CONTENT_URL = "content_url";
	private static final String C_POPUP = "popup";
	public static final String C_UNREAD = "unread";
	public static final String C_NUMBER = "msg_number";
	public static final String C_REFERENCE = "reference";
	public static final String C_TITLE = "title";
	public static final String C_ID = "_id";

	/**
	 * The reference is the primary key, so two messages with the same reference map to the same
	 * row.
	 */
	@DatabaseField(columnName = C_REFERENCE, dataType = DataType.STRING, id = true, index = true)
	@SerializedName("\u0421\u0441\u044b\u043b\u043a\u0430")
	private String reference;

	@DatabaseField(columnName = C_DATE, dataType = DataType.STRING)
	@SerializedName("\u0414\u0430\u0442\u0430")
	private String date;

	/**
	 * Boxed and indexed: null means the payload gave no value, and isValid treats that as
	 * incomplete. The index helps queries that filter on C_UNREAD.
	 */
	@DatabaseField(columnName = C_UNREAD, dataType = DataType.BOOLEAN_OBJ, index = true)
	@SerializedName("\u041d\u0435\u041f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043e")
	private Boolean unread;

	@DatabaseField(columnName = C_NUMBER, dataType = DataType.STRING)
	@SerializedName("\u041d\u043e\u043c\u0435\u0440")
	private String number;

	@DatabaseField(columnName = C_ICON, dataType = DataType.STRING)
	@SerializedName("\u0418\u043a\u043e\u043d\u043a\u0430")
	private String iconUrl;

	@DatabaseField(columnName = C_TITLE, dataType = DataType.STRING)
	@SerializedName("\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a")
	private String title;

	@DatabaseField(columnName = C_SHORT_DESCRIPTION, dataType = DataType.STRING)
	@SerializedName("\u041a\u0440\u0430\u0442\u043a\u043e\u0435\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435")
	private String shortDescription;

	@DatabaseField(columnName = C_CONTENT_URL, dataType = DataType.STRING)
	@SerializedName("\u0423\u0420\u041b")
	private String contentUrl;

	/**
	 * Boxed for the same reason as unread; a null here makes isValid return false and makes
	 * isPopup throw.
	 */
	@DatabaseField(columnName = C_POPUP, dataType = DataType.BOOLEAN_OBJ)
	@SerializedName("\u0412\u0441\u043f\u043b\u044b\u0432\u0430\u044e\u0449\u0435\u0435")
	private Boolean popup;

	public PersonalMessage()
	{
	}

	/**
	 * A message counts as valid only when reference, date, content URL and short description are
	 * non-empty and both flags are non-null. Title, number and icon are not checked. For example,
	 * an object built by the five-argument constructor has a null short description and popup, so
	 * this returns false.
	 */
	public boolean isValid()
	{
		return !TextUtils.isEmpty(reference) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(contentUrl) && !TextUtils.isEmpty(shortDescription) && unread != null && popup != null;
	}

	/**
	 * Sets only reference, content URL, date, unread and title. Number, icon, short description
	 * and popup stay null.
	 */
	public PersonalMessage(String ref, String contentUrl, String date, boolean isunread, String title)
	{
		reference = ref;
		unread = isunread;
		this.contentUrl = contentUrl;
		this.title = title;
		this.date = date;
	}

	public String getReference()
	{
		return reference;
	}

	public String getDate()
	{
		return date;
	}

	/**
	 * Returns the boxed value as it is, so callers may get null for a message whose payload had no
	 * unread flag.
	 */
	public Boolean isUnread()
	{
		return unread;
	}

	public String getNumber()
	{
		return number;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public String getTitle()
	{
		return title;
	}

	public String getShortDescription()
	{
		return shortDescription;
	}

	public String getContentUrl()
	{
		return contentUrl;
	}

	/**
	 * Auto-unboxing throws NullPointerException when popup is null, so call this only after
	 * isValid has passed or after popup has been set.
	 */
	public boolean isPopup()
	{
		return popup;
	}

}
