/*
 * Deletes progress rows for one work spec id or for all ids, each delete run in its own
 * transaction on a shared statement taken with acquire and handed back with release. An insertion
 * adapter for the same table is built with INSERT OR REPLACE text.
 */
package app.work.dao;

import db.Database;
import db.EntityInsertionAdapter;
import db.SharedSqlStatement;
import sqlite.SqlStatement;

import java.util.Collections;
import java.util.List;

public final class WorkProgressDaoImpl implements WorkProgressDao {
    /**
     * Shared statement holders built once in the constructor; every acquire in this class is
     * paired with a release in a finally block.
     */
    private final SharedSqlStatement deleteAllStatement;
    private final SharedSqlStatement deleteByWorkSpecIdStatement;
    private final Database database;
    private final EntityInsertionAdapter insertAdapter;

    public WorkProgressDaoImpl(Database database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement supportSQLiteStatement, Object entity) {
                java.util.Objects.requireNonNull(entity);
                bindValues(supportSQLiteStatement, null);
            }

            // Always throws a NullPointerException.
            public void bindValues(SqlStatement supportSQLiteStatement, WorkProgress workProgress) {
                throw null;
            }
        };
        this.deleteByWorkSpecIdStatement = new SharedSqlStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from WorkProgress where work_spec_id=?";
            }
        };
        this.deleteAllStatement = new SharedSqlStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM WorkProgress";
            }
        };
    }

    @Override
    public void deleteByWorkSpecId(String str) {
        this.database.assertNotMainThread();
        SqlStatement acquire = this.deleteByWorkSpecIdStatement.acquire();
        // A null id binds NULL, which matches no row under work_spec_id=?, so nothing is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The value is bound before the transaction starts; only the execute sits inside it, and
        // endTransaction without setTransactionSuccessful rolls the delete back if it throws.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release follows endTransaction in the same finally, so the statement is returned on
            // success and on failure alike.
            this.deleteByWorkSpecIdStatement.release(acquire);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        SqlStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
