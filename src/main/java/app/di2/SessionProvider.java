package app.di2;

/**
 * Supplies the n1.r_2 value from AppModule.provideJobScheduler. SwnnJobDispatcherProvider takes
 * this type as its session.
 */
public final class SessionProvider implements l5.b_2 {
  private final AppModule appModule;

  public SessionProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  public static SessionProvider create(AppModule appModule) {
    return new SessionProvider(appModule);
  }

  public static n1.r_2 provideSession(AppModule instance) {
    return (n1.r_2) l5.d_2.d(instance.provideJobScheduler());
  }

  @Override
  public n1.r_2 get() {
    return provideSession(appModule);
  }
}
