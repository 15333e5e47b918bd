package app.di2;

import app.domain.PushDataHandler;
import app.domain.SettingsRepository;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.database.DatabaseRepository;

/**
 * Produces the PushDataHandler rather than a DeviceRepository; DeviceRepository is only one of its
 * five inputs.
 */
public final class DeviceRepositoryFactory implements l5.b_2<PushDataHandler> {
  private final AppModule module;

  private final oc.a_2<md.g0_2> dispatcherProvider;

  private final oc.a_2<md.j0_2> coroutineScopeProvider;

  private final oc.a_2<DatabaseRepository> databaseRepositoryProvider;

  private final oc.a_2<DeviceRepository> deviceRepositoryProvider;

  private final oc.a_2<SettingsRepository> settingsRepositoryProvider;

  public DeviceRepositoryFactory(AppModule module, oc.a_2<md.g0_2> dispatcherProvider,
      oc.a_2<md.j0_2> coroutineScopeProvider,
      oc.a_2<DatabaseRepository> databaseRepositoryProvider,
      oc.a_2<DeviceRepository> deviceRepositoryProvider,
      oc.a_2<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PushDataHandler get() {
    // All five providers are queried on each call, in parameter order, so each get() may build a
    // handler from fresh dependencies.
    return providePushDataHandler(module, dispatcherProvider.get(), coroutineScopeProvider.get(), databaseRepositoryProvider.get(), deviceRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static DeviceRepositoryFactory create(AppModule module,
      oc.a_2<md.g0_2> dispatcherProvider,
      oc.a_2<md.j0_2> coroutineScopeProvider,
      oc.a_2<DatabaseRepository> databaseRepositoryProvider,
      oc.a_2<DeviceRepository> deviceRepositoryProvider,
      oc.a_2<SettingsRepository> settingsRepositoryProvider) {
    return new DeviceRepositoryFactory(module, dispatcherProvider, coroutineScopeProvider, databaseRepositoryProvider, deviceRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Delegates to AppModule.provideDataSource, which constructs a ChatPushHandler from these same
   * five values in the same order.
   */
  public static PushDataHandler providePushDataHandler(AppModule instance,
      md.g0_2 dispatcherDefault, md.j0_2 coroutineScope,
      DatabaseRepository databaseRepository, DeviceRepository deviceRepository,
      SettingsRepository settingsRepository) {
    return l5.d_2.d(instance.provideDataSource(dispatcherDefault, coroutineScope, databaseRepository, deviceRepository, settingsRepository));
  }
}
