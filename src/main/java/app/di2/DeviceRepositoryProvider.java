package app.di2;

import android.content.Context;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

/**
 * Builds DeviceRepository through AppModule, which passes the context and preferences straight to
 * the constructor.
 */
public final class DeviceRepositoryProvider implements l5.b_2<DeviceRepository> {
  private final AppModule module;

  private final oc.a_2<Context> contextProvider;

  private final oc.a_2<IPreferencesRepository> preferencesProvider;

  public DeviceRepositoryProvider(AppModule module, oc.a_2<Context> contextProvider,
      oc.a_2<IPreferencesRepository> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceRepository get() {
    // Context and preferences are fetched on every call, and AppModule creates a new
    // DeviceRepository each time.
    return provideDeviceRepository(module, contextProvider.get(), preferencesProvider.get());
  }

  public static DeviceRepositoryProvider create(AppModule module,
      oc.a_2<Context> contextProvider, oc.a_2<IPreferencesRepository> preferencesProvider) {
    return new DeviceRepositoryProvider(module, contextProvider, preferencesProvider);
  }

  public static DeviceRepository provideDeviceRepository(AppModule instance, Context context,
      IPreferencesRepository preferencesRepository) {
    return l5.d_2.d(instance.provideDeviceRepository(context, preferencesRepository));
  }
}
