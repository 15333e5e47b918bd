package app.di2;

import gb.cydatra.model.database.DatabaseHelperFactory;
import gb.cydatra.model.database.DatabaseRepository;

/**
 * Wraps a new DatabaseRepository around the DatabaseHelperFactory from its provider.
 * DatabaseModule creates a fresh repository per call.
 */
public final class DatabaseRepositoryProvider implements l5.b_2 {
  private final DatabaseModule databaseModule;

  private final oc.a_2 databaseHelperFactoryProvider;

  public DatabaseRepositoryProvider(DatabaseModule databaseModule,
      oc.a_2 databaseHelperFactoryProvider) {
    this.databaseModule = databaseModule;
    this.databaseHelperFactoryProvider = databaseHelperFactoryProvider;
  }

  public static DatabaseRepositoryProvider create(DatabaseModule databaseModule,
      oc.a_2 databaseHelperFactoryProvider) {
    return new DatabaseRepositoryProvider(databaseModule, databaseHelperFactoryProvider);
  }

  public static DatabaseRepository provideDatabaseRepository(DatabaseModule instance,
      DatabaseHelperFactory dbHelperFactory) {
    return (DatabaseRepository) l5.d_2.d(instance.createDatabaseRepository(dbHelperFactory));
  }

  @Override
  public DatabaseRepository get() {
    return provideDatabaseRepository(databaseModule, (DatabaseHelperFactory) databaseHelperFactoryProvider.get());
  }
}
