/*
 * Exposes the Context held by ContextModule as a Factory, and get() returns the same stored object
 * each time. A null Context passed to ContextModule would make checkNotNullFromProvides throw
 * here.
 */
package app.di2;

import android.content.Context;

public final class ContextProviderFactory implements dagger.internal.Factory<Context> {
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

  public static Context provideContext(ContextModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
