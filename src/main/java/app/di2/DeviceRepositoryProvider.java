/*
 * Supplies DeviceRepository objects from AppModule.provideDeviceRepository, resolving a Context
 * and an IPreferencesRepository on every get(). The module builds a new DeviceRepository each
 * time, so each call yields a separate store backed by whatever preferences instance the provider
 * returns.
 */
package app.di2;

import android.content.Context;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

public final class DeviceRepositoryProvider implements dagger.internal.Factory<DeviceRepository> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Must hand out an IPreferencesRepository; AppModule.providePreferences returns that type, built
   * from a Context.
   */
  private final javax.inject.Provider<IPreferencesRepository> preferencesProvider;

  public DeviceRepositoryProvider(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IPreferencesRepository> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module, contextProvider.get(), preferencesProvider.get());
  }

  public static DeviceRepositoryProvider create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IPreferencesRepository> preferencesProvider) {
    return new DeviceRepositoryProvider(module, contextProvider, preferencesProvider);
  }

  public static DeviceRepository provideDeviceRepository(AppModule instance, Context context,
      IPreferencesRepository preferencesRepository) {
    // Context goes first and preferences second, matching provideDeviceRepository, and a null
    // result is rejected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(context, preferencesRepository));
  }
}
