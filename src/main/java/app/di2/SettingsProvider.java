/*
 * UtilsModule.createSettings makes a fresh PublishSubject each time, so two get() calls on this
 * provider yield two separate subjects. Values emitted on one never reach subscribers of the
 * other, so sharing one stream needs a single resolved instance.
 */
package app.di2;

/**
 * Supplies PublishSubject through UtilsModule.createSettings. It has no dependencies, so nothing is
 * resolved per call.
 */
public final class SettingsProvider implements dagger.internal.Factory {
  private final UtilsModule utilsModule;

  public SettingsProvider(UtilsModule utilsModule) {
    this.utilsModule = utilsModule;
  }

  public static SettingsProvider create(UtilsModule utilsModule) {
    return new SettingsProvider(utilsModule);
  }

  public static io.reactivex.subjects.PublishSubject provideSettings(UtilsModule instance) {
    return (io.reactivex.subjects.PublishSubject) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSettings());
  }

  @Override
  public io.reactivex.subjects.PublishSubject get() {
    return provideSettings(utilsModule);
  }
}
