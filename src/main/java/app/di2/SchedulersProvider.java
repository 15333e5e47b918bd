/*
 * Supplies AppSchedulers by calling AppModule.provideRxScheduler on each get(), keeping nothing
 * between calls. AppSchedulers is the type that the presenter providers in this package take as
 * their appSchedulers argument.
 */
package app.di2;

public final class SchedulersProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  public SchedulersProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  public static SchedulersProvider create(AppModule appModule) {
    return new SchedulersProvider(appModule);
  }

  public static AppSchedulers provideSchedulers(AppModule instance) {
    return (AppSchedulers) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRxScheduler());
  }

  @Override
  public AppSchedulers get() {
    return provideSchedulers(appModule);
  }
}
