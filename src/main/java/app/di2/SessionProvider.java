/*
 * Wraps a single AppModule call with no further inputs. Both get() and the static provideSession
 * call provideJobScheduler and reject a null WorkManager. This class keeps no WorkManager between
 * calls.
 */
package app.di2;

/**
 * Supplies the WorkManager value from AppModule.provideJobScheduler. SwnnJobDispatcherProvider takes
 * this type as its session.
 */
public final class SessionProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  public SessionProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  public static SessionProvider create(AppModule appModule) {
    return new SessionProvider(appModule);
  }

  public static androidx.work.WorkManager provideSession(AppModule instance) {
    return (androidx.work.WorkManager) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideJobScheduler());
  }

  @Override
  public androidx.work.WorkManager get() {
    return provideSession(appModule);
  }
}
