package app.di2;

public final class TrackRepositoryFactory implements l5.b_2<md.j0_2> {
  private final CoroutineModule module;

  public TrackRepositoryFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public md.j0_2 get() {
    return provideDefaultScope(module);
  }

  public static TrackRepositoryFactory create(CoroutineModule module) {
    return new TrackRepositoryFactory(module);
  }

  /**
   * Takes no dependencies; CoroutineModule.provideDefaultScope supplies the md.j0_2 without a
   * dispatcher argument.
   */
  public static md.j0_2 provideDefaultScope(CoroutineModule instance) {
    return l5.d_2.d(instance.provideDefaultScope());
  }
}
