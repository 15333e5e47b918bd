/*
 * Wraps CoroutineModule.provideScope as a Factory: each get() reads a CoroutineDispatcher from its
 * provider and asks the module for a scope built on it. Nothing is cached, so each call gives
 * whatever the module returns for the dispatcher read at that time.
 */
package app.di2;

/**
 * Produces the CoroutineScope from CoroutineModule.provideScope using a dispatcher;
 * TrackRepositoryFactory yields the same type from provideDefaultScope without one.
 */
public final class TrackApiFactory implements dagger.internal.Factory<kotlinx.coroutines.CoroutineScope> {
  private final CoroutineModule module;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  public TrackApiFactory(CoroutineModule module, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideScope(module, dispatcherProvider.get());
  }

  public static TrackApiFactory create(CoroutineModule module,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider) {
    return new TrackApiFactory(module, dispatcherProvider);
  }

  public static kotlinx.coroutines.CoroutineScope provideScope(CoroutineModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault) {
    // The dispatcher is passed straight through, and checkNotNullFromProvides throws if the module
    // returns a null scope.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScope(dispatcherDefault));
  }
}
