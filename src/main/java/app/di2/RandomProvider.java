/*
 * Supplies the java.util.Random returned by AppModule.provideRandom, asking the module again on
 * every get(). Whether the same Random is shared depends only on that module method, since this
 * class stores none.
 */
package app.di2;

import java.util.Random;

public final class RandomProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  public RandomProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  public static RandomProvider create(AppModule appModule) {
    return new RandomProvider(appModule);
  }

  public static Random provideRandom(AppModule instance) {
    return (Random) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRandom());
  }

  @Override
  public Random get() {
    return provideRandom(appModule);
  }
}
