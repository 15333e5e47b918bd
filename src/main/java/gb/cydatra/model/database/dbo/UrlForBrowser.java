/*
 * Stores URL strings as rows of url_for_browser through ORMLite with UrlForBrowserDao. Each row
 * has a generated id, and a static helper wraps a list of plain strings into entities.
 */
package gb.cydatra.model.database.dbo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gb.cydatra.model.database.dao.UrlForBrowserDao;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = UrlForBrowser.TABLE_NAME, daoClass = UrlForBrowserDao.class)
public class UrlForBrowser{

	public static final String TABLE_NAME = "url_for_browser";
    public static final String C_ID = "_id";
	public static final String C_URL = "url";

    @DatabaseField(columnName = C_ID, dataType = DataType.INTEGER, generatedId = true, index = true)
	private int id;

	@DatabaseField(columnName = C_URL, dataType = DataType.STRING)
	private String url;
	/**
	 * ORMLite builds rows through this no-arg constructor.
	 */
	public UrlForBrowser(){
	}

	public UrlForBrowser(String url){
		this.url = url;
	}

	/**
	 * Wraps each string in order, leaving every id at 0 until insert; an empty list gives an empty
	 * list, a null list throws NullPointerException, and null elements become entries with a null
	 * url.
	 */
	public static List<UrlForBrowser> getUrlForBrowserFromList( List<String> list ){
		List<UrlForBrowser> urlForBrowsers = new ArrayList<>();
		for( String url:list ){
			urlForBrowsers.add( new UrlForBrowser( url ) );
		}
		return urlForBrowsers;
	}

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
