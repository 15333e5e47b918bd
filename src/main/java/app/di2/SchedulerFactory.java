package app.di2;

/**
 * get() returns the module's provideDns result, typed ge.q_2. The module is the only dependency.
 */
public final class SchedulerFactory implements l5.b_2 {
  private final NetworkModule module;

  public SchedulerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ge.q_2 get() {
    return proxyCreateScheduler(module);
  }

  public static SchedulerFactory create(NetworkModule module) {
    return new SchedulerFactory(module);
  }

  public static ge.q_2 proxyCreateScheduler(NetworkModule instance) {
    return (ge.q_2) l5.d_2.d(instance.provideDns());
  }
}
