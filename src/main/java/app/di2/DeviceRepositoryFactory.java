/*
 * Yields a PushDataHandler by calling AppModule.provideDataSource with five dependencies: a
 * CoroutineDispatcher, a CoroutineScope, the database store, the device store and the settings
 * store. Each get() asks all five providers in that order, then has the module build a new
 * ChatPushHandler, so two calls give two handlers. The static providePushDataHandler takes the
 * same values already resolved, for callers that hold them.
 */
package app.di2;

import app.domain.PushDataHandler;
import repository.SettingsRepository;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.database.DatabaseRepository;

public final class DeviceRepositoryFactory implements dagger.internal.Factory<PushDataHandler> {
  private final AppModule module;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  /**
   * TrackApiFactory and TrackRepositoryFactory both produce this CoroutineScope type, so this
   * field accepts a provider of either.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  private final javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider;

  private final javax.inject.Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Supplies the last provideDataSource argument; AppModule.provideTrackService returns this
   * SettingsRepository type.
   */
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  public DeviceRepositoryFactory(AppModule module, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider,
      javax.inject.Provider<DeviceRepository> deviceRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PushDataHandler get() {
    // Each provider is read once per call, left to right, before the module is asked, so the five
    // values reach provideDataSource in its declared order.
    return providePushDataHandler(module, dispatcherProvider.get(), coroutineScopeProvider.get(), databaseRepositoryProvider.get(), deviceRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static DeviceRepositoryFactory create(AppModule module,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider,
      javax.inject.Provider<DeviceRepository> deviceRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DeviceRepositoryFactory(module, dispatcherProvider, coroutineScopeProvider, databaseRepositoryProvider, deviceRepositoryProvider, settingsRepositoryProvider);
  }

  public static PushDataHandler providePushDataHandler(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, kotlinx.coroutines.CoroutineScope coroutineScope,
      DatabaseRepository databaseRepository, DeviceRepository deviceRepository,
      SettingsRepository settingsRepository) {
    // A null from provideDataSource makes checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataSource(dispatcherDefault, coroutineScope, databaseRepository, deviceRepository, settingsRepository));
  }
}
