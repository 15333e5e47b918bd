package app.di2;

/**
 * Supplies ac.b_2 through UtilsModule.createSettings. It has no dependencies, so nothing is
 * resolved per call.
 */
public final class SettingsProvider implements l5.b_2 {
  private final UtilsModule utilsModule;

  public SettingsProvider(UtilsModule utilsModule) {
    this.utilsModule = utilsModule;
  }

  public static SettingsProvider create(UtilsModule utilsModule) {
    return new SettingsProvider(utilsModule);
  }

  public static ac.b_2 provideSettings(UtilsModule instance) {
    return (ac.b_2) l5.d_2.d(instance.createSettings());
  }

  @Override
  public ac.b_2 get() {
    return provideSettings(utilsModule);
  }
}
