/*
 * Plain factory methods for the database layer. createDatabaseHelperFactory wraps a Context, and
 * createDatabaseRepository takes that helper factory, so the factory has to exist before the
 * repository.
 */
package app.di2;

import android.content.Context;

import gb.cydatra.model.database.DatabaseHelperFactory;
import gb.cydatra.model.database.DatabaseRepository;

public class DatabaseModule {

    public DatabaseHelperFactory createDatabaseHelperFactory(Context context) {
        // Returns a new instance on every call; this module shares nothing between calls.
        return new DatabaseHelperFactory(context);
    }

    public DatabaseRepository createDatabaseRepository(DatabaseHelperFactory dbHelperFactory) {
        return new DatabaseRepository(dbHelperFactory);
    }

}
