package app.di2;

/**
 * get() returns the module's provideDns result, typed Dns. The module is the only dependency.
 */
public final class SchedulerFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  public SchedulerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Dns get() {
    return proxyCreateScheduler(module);
  }

  public static SchedulerFactory create(NetworkModule module) {
    return new SchedulerFactory(module);
  }

  public static okhttp3.Dns proxyCreateScheduler(NetworkModule instance) {
    return (okhttp3.Dns) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDns());
  }
}
