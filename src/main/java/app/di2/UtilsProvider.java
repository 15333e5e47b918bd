/*
 * Supplies a HapticHelper by resolving a Context and passing it to UtilsModule.createUtils, which
 * builds a new helper each time. With that module method as written and no caching in this class,
 * two get() calls return two separate helpers.
 */
package app.di2;

import android.content.Context;

import app.cydatra.utils.HapticHelper;

public final class UtilsProvider implements dagger.internal.Factory {
  private final UtilsModule utilsModule;

  private final javax.inject.Provider contextProvider;

  public UtilsProvider(UtilsModule utilsModule, javax.inject.Provider contextProvider) {
    this.utilsModule = utilsModule;
    this.contextProvider = contextProvider;
  }

  public static UtilsProvider create(UtilsModule utilsModule,
      javax.inject.Provider contextProvider) {
    return new UtilsProvider(utilsModule, contextProvider);
  }

  public static HapticHelper provideUtils(UtilsModule instance, Context context) {
    return (HapticHelper) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createUtils(context));
  }

  @Override
  public HapticHelper get() {
    // The Context provider is asked on each call, and its value is cast, so a provider of another
    // type throws ClassCastException.
    return provideUtils(utilsModule, (Context) contextProvider.get());
  }
}
