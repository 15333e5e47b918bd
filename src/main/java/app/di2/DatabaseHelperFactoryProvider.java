package app.di2;

import android.content.Context;

import gb.cydatra.model.database.DatabaseHelperFactory;

/**
 * Supplies the DatabaseHelperFactory type that DatabaseRepositoryProvider takes as its input. It
 * is built by DatabaseModule from the resolved context.
 */
public final class DatabaseHelperFactoryProvider implements l5.b_2 {
  private final DatabaseModule databaseModule;

  private final oc.a_2 contextProvider;

  public DatabaseHelperFactoryProvider(DatabaseModule databaseModule,
      oc.a_2 contextProvider) {
    this.databaseModule = databaseModule;
    this.contextProvider = contextProvider;
  }

  public static DatabaseHelperFactoryProvider create(DatabaseModule databaseModule,
      oc.a_2 contextProvider) {
    return new DatabaseHelperFactoryProvider(databaseModule, contextProvider);
  }

  public static DatabaseHelperFactory provideDatabaseHelperFactory(DatabaseModule instance,
      Context context) {
    return (DatabaseHelperFactory) l5.d_2.d(instance.createDatabaseHelperFactory(context));
  }

  @Override
  public DatabaseHelperFactory get() {
    return provideDatabaseHelperFactory(databaseModule, (Context) contextProvider.get());
  }
}
