package app.di2;

/**
 * Same return type as MainDispatcherProvider, so swapping the two when wiring dispatchers would
 * still compile.
 */
public final class IoDispatcherProvider implements l5.b_2 {
  private final CoroutineModule coroutineModule;

  public IoDispatcherProvider(CoroutineModule coroutineModule) {
    this.coroutineModule = coroutineModule;
  }

  public static IoDispatcherProvider create(CoroutineModule coroutineModule) {
    return new IoDispatcherProvider(coroutineModule);
  }

  public static md.g0_2 provideIoDispatcher(CoroutineModule instance) {
    return (md.g0_2) l5.d_2.d(instance.provideIoDispatcher());
  }

  @Override
  public md.g0_2 get() {
    return provideIoDispatcher(coroutineModule);
  }
}
