/*
 * Supplies a kotlinx CoroutineDispatcher by calling CoroutineModule.provideIoDispatcher on every
 * get(), with no other dependencies. MainDispatcherProvider has the same shape but calls
 * provideMainDispatcher, so the two differ only in which module method they use.
 */
package app.di2;

public final class IoDispatcherProvider implements dagger.internal.Factory {
  private final CoroutineModule coroutineModule;

  public IoDispatcherProvider(CoroutineModule coroutineModule) {
    this.coroutineModule = coroutineModule;
  }

  public static IoDispatcherProvider create(CoroutineModule coroutineModule) {
    return new IoDispatcherProvider(coroutineModule);
  }

  public static kotlinx.coroutines.CoroutineDispatcher provideIoDispatcher(CoroutineModule instance) {
    return (kotlinx.coroutines.CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideIoDispatcher(coroutineModule);
  }
}
