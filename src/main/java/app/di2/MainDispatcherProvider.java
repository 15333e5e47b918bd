package app.di2;

/**
 * Wraps CoroutineModule.provideMainDispatcher as a provider. It needs no inputs.
 */
public final class MainDispatcherProvider implements l5.b_2 {
  private final CoroutineModule coroutineModule;

  public MainDispatcherProvider(CoroutineModule coroutineModule) {
    this.coroutineModule = coroutineModule;
  }

  public static MainDispatcherProvider create(CoroutineModule coroutineModule) {
    return new MainDispatcherProvider(coroutineModule);
  }

  public static md.g0_2 provideMainDispatcher(CoroutineModule instance) {
    return (md.g0_2) l5.d_2.d(instance.provideMainDispatcher());
  }

  @Override
  public md.g0_2 get() {
    return provideMainDispatcher(coroutineModule);
  }
}
