/*
 * Wraps CoroutineModule.provideDefaultScope as a Factory that holds only the module, so every
 * get() asks the module again for a CoroutineScope. DeviceRepositoryFactory's scope provider
 * accepts that type.
 */
package app.di2;

public final class TrackRepositoryFactory implements dagger.internal.Factory<kotlinx.coroutines.CoroutineScope> {
  private final CoroutineModule module;

  public TrackRepositoryFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideDefaultScope(module);
  }

  public static TrackRepositoryFactory create(CoroutineModule module) {
    return new TrackRepositoryFactory(module);
  }

  /**
   * Takes no dependencies; CoroutineModule.provideDefaultScope supplies the CoroutineScope without a
   * dispatcher argument.
   */
  public static kotlinx.coroutines.CoroutineScope provideDefaultScope(CoroutineModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultScope());
  }
}
