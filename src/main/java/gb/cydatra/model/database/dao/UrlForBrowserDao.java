/*
 * Keeps the table of UrlForBrowser rows and exposes them as plain strings.
 * refreshUrlsForBrowserTable replaces the stored set by clearing the table before inserting the
 * new list, and getUrlsForBrowser reads it back. Errors go to ErrorHandler and never reach the
 * caller.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.UrlForBrowser;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UrlForBrowserDao extends BaseDaoImpl<UrlForBrowser, Integer> {

    public UrlForBrowserDao(Class<UrlForBrowser> dataClass) throws SQLException {
        super(dataClass);
    }

    public UrlForBrowserDao(ConnectionSource connectionSource, Class<UrlForBrowser> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public UrlForBrowserDao(ConnectionSource connectionSource, DatabaseTableConfig<UrlForBrowser> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Maps each stored row to its url in the order the query returns them; a failed query gives an
     * empty list.
     */
    public List<String> getUrlsForBrowser() {
        try {
            List<UrlForBrowser> urlList = queryForAll();

            List<String> outList = new ArrayList<>();

            for (UrlForBrowser url : urlList)
                outList.add(url.getUrl());

            return outList;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    /**
     * The clear runs first, so a null list leaves the table empty, and if the insert throws after
     * the clear the old rows are already gone.
     */
    public void refreshUrlsForBrowserTable(List<UrlForBrowser> urlList) {
        try {
            TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);

            if (urlList != null) {
                create(urlList);
            }

        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
