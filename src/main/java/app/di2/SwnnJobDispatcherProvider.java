/*
 * The second link of a two-step chain: the WorkManager must be obtained first, then
 * AppModule.provideJobDispatcher turns it into a SwnnJobDispatcher. get() performs both steps on
 * every call and keeps neither value. checkNotNullFromProvides stops a null dispatcher.
 */
package app.di2;

import gb.cydatra.model.SwnnJobDispatcher;

/**
 * Builds SwnnJobDispatcher from the WorkManager value of sessionProvider. SessionProvider supplies that
 * same type.
 */
public final class SwnnJobDispatcherProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  private final javax.inject.Provider sessionProvider;

  public SwnnJobDispatcherProvider(AppModule appModule, javax.inject.Provider sessionProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
  }

  public static SwnnJobDispatcherProvider create(AppModule appModule,
      javax.inject.Provider sessionProvider) {
    return new SwnnJobDispatcherProvider(appModule, sessionProvider);
  }

  public static SwnnJobDispatcher provideSwnnJobDispatcher(AppModule instance, androidx.work.WorkManager session) {
    return (SwnnJobDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideJobDispatcher(session));
  }

  @Override
  public SwnnJobDispatcher get() {
    // The raw provider result is cast to WorkManager. A provider of another type throws
    // ClassCastException here, before provideJobDispatcher runs.
    return provideSwnnJobDispatcher(appModule, (androidx.work.WorkManager) sessionProvider.get());
  }
}
