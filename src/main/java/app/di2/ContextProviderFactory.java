package app.di2;

import android.content.Context;

public final class ContextProviderFactory implements l5.b_2<Context> {
  private final ContextModule module;

  public ContextProviderFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProviderFactory create(ContextModule module) {
    return new ContextProviderFactory(module);
  }

  /**
   * Returns the Context held by ContextModule, so every get() passes on the reference given to its
   * constructor.
   */
  public static Context provideContext(ContextModule instance) {
    return l5.d_2.d(instance.getContext());
  }
}
