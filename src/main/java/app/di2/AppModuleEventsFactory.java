package app.di2;

import app.domain.AppEventsRepository;

public final class AppModuleEventsFactory implements l5.b_2<AppEventsRepository> {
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

  /**
   * AppModule builds a new AppEventChannel on each call; this factory adds no caching of its own.
   */
  public static AppEventsRepository provideLocalStore(AppModule instance) {
    return l5.d_2.d(instance.provideLocalStore());
  }
}
