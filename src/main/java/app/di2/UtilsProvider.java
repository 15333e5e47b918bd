package app.di2;

import android.content.Context;

import app.cydatra.utils.HapticHelper;

/**
 * Named for utils, but supplies a HapticHelper from UtilsModule.createUtils. That method
 * constructs a new one per call with the resolved context.
 */
public final class UtilsProvider implements l5.b_2 {
  private final UtilsModule utilsModule;

  private final oc.a_2 contextProvider;

  public UtilsProvider(UtilsModule utilsModule, oc.a_2 contextProvider) {
    this.utilsModule = utilsModule;
    this.contextProvider = contextProvider;
  }

  public static UtilsProvider create(UtilsModule utilsModule,
      oc.a_2 contextProvider) {
    return new UtilsProvider(utilsModule, contextProvider);
  }

  public static HapticHelper provideUtils(UtilsModule instance, Context context) {
    return (HapticHelper) l5.d_2.d(instance.createUtils(context));
  }

  @Override
  public HapticHelper get() {
    return provideUtils(utilsModule, (Context) contextProvider.get());
  }
}
