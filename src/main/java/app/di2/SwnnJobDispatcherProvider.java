package app.di2;

import gb.cydatra.model.SwnnJobDispatcher;

/**
 * Builds SwnnJobDispatcher from the n1.r_2 value of sessionProvider. SessionProvider supplies that
 * same type.
 */
public final class SwnnJobDispatcherProvider implements l5.b_2 {
  private final AppModule appModule;

  private final oc.a_2 sessionProvider;

  public SwnnJobDispatcherProvider(AppModule appModule, oc.a_2 sessionProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
  }

  public static SwnnJobDispatcherProvider create(AppModule appModule,
      oc.a_2 sessionProvider) {
    return new SwnnJobDispatcherProvider(appModule, sessionProvider);
  }

  public static SwnnJobDispatcher provideSwnnJobDispatcher(AppModule instance, n1.r_2 session) {
    return (SwnnJobDispatcher) l5.d_2.d(instance.provideJobDispatcher(session));
  }

  @Override
  public SwnnJobDispatcher get() {
    return provideSwnnJobDispatcher(appModule, (n1.r_2) sessionProvider.get());
  }
}
