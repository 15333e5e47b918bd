/*
 * Stores and reads name rows linked to a work spec id through a database wrapper. Inserts go
 * through a prepared insertion adapter inside a transaction; reads build a one-argument query, map
 * each cursor row to a string, and close their resources before returning.
 */
package app.work.dao;

import db.Database;
import db.EntityInsertionAdapter;
import db.SqlQuery;
import dbutil.DbUtil;
import sqlite.SqlStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {
    private final Database database;
    private final EntityInsertionAdapter insertAdapter;

    public WorkNameDaoImpl(Database database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR IGNORE turns an insert that breaks a table constraint into a no-op rather
                // than an error.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            // Parameter indexes are 1-based and follow the column order in the INSERT text, name
            // then work_spec_id; a null field binds SQL NULL.
            public void bindValues(SqlStatement supportSQLiteStatement, WorkName workName) {
                if (workName.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, workName.getName());
                }
                if (workName.getWorkSpecId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, workName.getWorkSpecId());
                }
            }

            @Override
            public void bind(SqlStatement supportSQLiteStatement, Object entity) {
                bindValues(supportSQLiteStatement, (WorkName) entity);
            }
        };
    }

    @Override
    public void insert(WorkName workName) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(workName);
            this.database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the insert back,
            // so an exception from the adapter leaves no partial write.
            this.database.endTransaction();
        }
    }

    @Override
    public List getNamesByWorkSpecId(String tag) {
        SqlQuery acquire = SqlQuery.create("SELECT name FROM workname WHERE work_spec_id=?", 1);
        // A null tag binds NULL, and work_spec_id=NULL is never true in SQL, so that call returns
        // an empty list.
        if (tag == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, tag);
        }
        this.database.assertNotMainThread();
        Cursor query = DbUtil.query(this.database, acquire, false, null);
        try {
            // Sized from the cursor's row count; a NULL column value is kept as a null entry
            // rather than skipped.
            List list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                list.add(query.isNull(0) ? null : query.getString(0));
            }
            return list;
        } finally {
            // Both the cursor and the query are released even when reading throws.
            query.close();
            acquire.release();
        }
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
