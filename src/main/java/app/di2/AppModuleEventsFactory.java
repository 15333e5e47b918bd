/*
 * Hands out the AppEventsRepository from AppModule.provideLocalStore, which creates a new
 * AppEventChannel on each get(); checkNotNullFromProvides throws if the module returns null.
 */
package app.di2;

import app.data.AppEventsRepository;

public final class AppModuleEventsFactory implements dagger.internal.Factory<AppEventsRepository> {
  private final AppModule module;

  public AppModuleEventsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppEventsRepository get() {
    return provideLocalStore(module);
  }

  public static AppModuleEventsFactory create(AppModule module) {
    return new AppModuleEventsFactory(module);
  }

  public static AppEventsRepository provideLocalStore(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocalStore());
  }
}
