/*
 * Builds a DatabaseHelperFactory by resolving a Context from its provider and passing it to
 * DatabaseModule.createDatabaseHelperFactory, which constructs a new factory each time. Its output
 * type is the input that DatabaseRepositoryProvider needs to build a DatabaseRepository.
 */
package app.di2;

import android.content.Context;

import gb.cydatra.model.database.DatabaseHelperFactory;

public final class DatabaseHelperFactoryProvider implements dagger.internal.Factory {
  private final DatabaseModule databaseModule;

  private final javax.inject.Provider contextProvider;

  public DatabaseHelperFactoryProvider(DatabaseModule databaseModule,
      javax.inject.Provider contextProvider) {
    this.databaseModule = databaseModule;
    this.contextProvider = contextProvider;
  }

  public static DatabaseHelperFactoryProvider create(DatabaseModule databaseModule,
      javax.inject.Provider contextProvider) {
    return new DatabaseHelperFactoryProvider(databaseModule, contextProvider);
  }

  public static DatabaseHelperFactory provideDatabaseHelperFactory(DatabaseModule instance,
      Context context) {
    return (DatabaseHelperFactory) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDatabaseHelperFactory(context));
  }

  @Override
  public DatabaseHelperFactory get() {
    // The Context provider is queried on every call. Its raw result is cast to Context, which
    // throws ClassCastException for any other type.
    return provideDatabaseHelperFactory(databaseModule, (Context) contextProvider.get());
  }
}
