/*
 * ORMLite DAO for PersonalMessage rows with Integer ids that reads, counts, marks and
 * bulk-replaces messages. Single messages are found by the reference column or by msg_number, and
 * unread is a boolean column. refreshPersonalMessagesTable wipes and refills the table inside one
 * transaction. The other methods report a SQLException through ErrorHandler and return null or
 * simply return.
 */
package gb.cydatra.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.PersonalMessage;

import java.sql.SQLException;
import java.util.List;

public class PersonalMessagesDAO extends BaseDaoImpl<PersonalMessage, Integer> {


    public PersonalMessagesDAO(ConnectionSource connectionSource, Class<PersonalMessage> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
	
    public PersonalMessagesDAO(ConnectionSource connectionSource, DatabaseTableConfig<PersonalMessage> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
	
    public PersonalMessagesDAO(Class<PersonalMessage> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * Empties the table with TableUtils.clearTable; a SQLException is reported and swallowed,
     * which matters when this runs inside refreshPersonalMessagesTable.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), PersonalMessage.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * orderBy with false sorts descending on the date column; null rather than an empty list is
     * returned on error.
     */
    public List<PersonalMessage> getPersonalMessages() {
        try {
            return queryBuilder().orderBy("date", false).query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return null;
    }

    /**
     * Counts rows whose unread column is true; the boxed Long lets a query error return null,
     * distinct from a real count of 0.
     */
    public Long getUnreadPersonalMessagesCount() {
        try {
            return queryBuilder().where().eq("unread", true).countOf();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return null;
    }

    /**
     * Returns the first message with the given reference, or null if none exists or the query
     * fails.
     */
    public PersonalMessage getPersonalMessage(String msgRef) {
        try {
            return queryBuilder().where().eq("reference", msgRef).queryForFirst();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return null;
    }

    /**
     * Sends one UPDATE that sets unread to false on every row with this reference; an unknown
     * reference updates nothing and raises no error.
     */
    public void markMessageAsRead(String msgRef) {
        try {
            UpdateBuilder<PersonalMessage, Integer> builder = updateBuilder();
            builder.where().eq("reference", msgRef);
            builder.updateColumnValue("unread", false);
            update(builder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public PersonalMessage getMessageByNumber(String number) {
        try {
            return queryBuilder().where().eq("msg_number", number).queryForFirst();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * If create throws, ORMLite rolls back the whole transaction, clear included, and the old rows
     * remain. deleteAll catches its own SQLException, so a failed clear does not abort the
     * transaction. Messages failing isValid are skipped. Unlike the other methods, a SQLException
     * here is both reported and rethrown as a RuntimeException.
     */
    public void refreshPersonalMessagesTable(final List<PersonalMessage> personalMessages) {
        TransactionManager transactionManager = new TransactionManager(this.getConnectionSource());

        try {
            transactionManager.callInTransaction(() -> {
                deleteAll();
                for(PersonalMessage message : personalMessages) {
                    if(message.isValid()) {
                        create(message);
                    }
                }

                return null;
            });
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            throw new RuntimeException(e);
        }
    }
}
