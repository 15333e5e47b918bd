package app.di2;

import promo.invite.DynamicLinkHelper;

/**
 * Supplies the DynamicLinkHelper returned by StorageModule.provideSessionHolder. It takes no
 * dependencies.
 */
public final class CounterProvider implements l5.b_2 {
  private final StorageModule storageModule;

  public CounterProvider(StorageModule storageModule) {
    this.storageModule = storageModule;
  }

  public static CounterProvider create(StorageModule storageModule) {
    return new CounterProvider(storageModule);
  }

  public static DynamicLinkHelper provideCounter(StorageModule instance) {
    return (DynamicLinkHelper) l5.d_2.d(instance.provideSessionHolder());
  }

  @Override
  public DynamicLinkHelper get() {
    return provideCounter(storageModule);
  }
}
