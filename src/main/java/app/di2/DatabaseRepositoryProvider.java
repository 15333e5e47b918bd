/*
 * Second step of the database chain. get() resolves a DatabaseHelperFactory from its provider and
 * passes it to DatabaseModule.createDatabaseRepository, which wraps it in a new
 * DatabaseRepository. That module method returns a new object per call, and this class adds no
 * caching of its own.
 */
package app.di2;

import gb.cydatra.model.database.DatabaseHelperFactory;
import gb.cydatra.model.database.DatabaseRepository;

public final class DatabaseRepositoryProvider implements dagger.internal.Factory {
  private final DatabaseModule databaseModule;

  private final javax.inject.Provider databaseHelperFactoryProvider;

  public DatabaseRepositoryProvider(DatabaseModule databaseModule,
      javax.inject.Provider databaseHelperFactoryProvider) {
    this.databaseModule = databaseModule;
    this.databaseHelperFactoryProvider = databaseHelperFactoryProvider;
  }

  public static DatabaseRepositoryProvider create(DatabaseModule databaseModule,
      javax.inject.Provider databaseHelperFactoryProvider) {
    return new DatabaseRepositoryProvider(databaseModule, databaseHelperFactoryProvider);
  }

  public static DatabaseRepository provideDatabaseRepository(DatabaseModule instance,
      DatabaseHelperFactory dbHelperFactory) {
    // checkNotNullFromProvides turns a null result into a NullPointerException instead of
    // returning it.
    return (DatabaseRepository) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDatabaseRepository(dbHelperFactory));
  }

  @Override
  public DatabaseRepository get() {
    return provideDatabaseRepository(databaseModule, (DatabaseHelperFactory) databaseHelperFactoryProvider.get());
  }
}
