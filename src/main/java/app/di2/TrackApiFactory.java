package app.di2;

/**
 * Produces the md.j0_2 from CoroutineModule.provideScope using a dispatcher;
 * TrackRepositoryFactory yields the same type from provideDefaultScope without one.
 */
public final class TrackApiFactory implements l5.b_2<md.j0_2> {
  private final CoroutineModule module;

  private final oc.a_2<md.g0_2> dispatcherProvider;

  public TrackApiFactory(CoroutineModule module, oc.a_2<md.g0_2> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public md.j0_2 get() {
    return provideScope(module, dispatcherProvider.get());
  }

  public static TrackApiFactory create(CoroutineModule module,
      oc.a_2<md.g0_2> dispatcherProvider) {
    return new TrackApiFactory(module, dispatcherProvider);
  }

  public static md.j0_2 provideScope(CoroutineModule instance,
      md.g0_2 dispatcherDefault) {
    return l5.d_2.d(instance.provideScope(dispatcherDefault));
  }
}
