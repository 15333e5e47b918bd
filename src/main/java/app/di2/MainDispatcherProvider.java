/*
 * Supplies the CoroutineDispatcher returned by CoroutineModule.provideMainDispatcher, calling the
 * module again on every get() and caching nothing. A null result makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package app.di2;

public final class MainDispatcherProvider implements dagger.internal.Factory {
  private final CoroutineModule coroutineModule;

  public MainDispatcherProvider(CoroutineModule coroutineModule) {
    this.coroutineModule = coroutineModule;
  }

  public static MainDispatcherProvider create(CoroutineModule coroutineModule) {
    return new MainDispatcherProvider(coroutineModule);
  }

  public static kotlinx.coroutines.CoroutineDispatcher provideMainDispatcher(CoroutineModule instance) {
    return (kotlinx.coroutines.CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideMainDispatcher(coroutineModule);
  }
}
