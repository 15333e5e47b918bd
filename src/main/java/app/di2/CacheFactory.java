/*
 * Supplies IntentNavigator objects by calling AppModule.provideSessionCache on each get() without
 * caching, so every call yields a new navigator; checkNotNullFromProvides rejects a null from the
 * module.
 */
package app.di2;

import app.intents.IntentNavigator;

public final class CacheFactory implements dagger.internal.Factory<IntentNavigator> {
  private final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IntentNavigator get() {
    return provideSessionCache(module);
  }

  public static CacheFactory create(AppModule module) {
    return new CacheFactory(module);
  }

  public static IntentNavigator provideSessionCache(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionCache());
  }
}
