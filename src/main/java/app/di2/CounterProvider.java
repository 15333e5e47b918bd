/*
 * Supplies a DynamicLinkHelper by calling StorageModule.provideSessionHolder on each get(), with
 * no other dependencies. The static provideCounter does the same for a caller that already holds
 * the module.
 */
package app.di2;

import promo.invite.DynamicLinkHelper;

public final class CounterProvider implements dagger.internal.Factory {
  private final StorageModule storageModule;

  public CounterProvider(StorageModule storageModule) {
    this.storageModule = storageModule;
  }

  public static CounterProvider create(StorageModule storageModule) {
    return new CounterProvider(storageModule);
  }

  public static DynamicLinkHelper provideCounter(StorageModule instance) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return (DynamicLinkHelper) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionHolder());
  }

  @Override
  public DynamicLinkHelper get() {
    return provideCounter(storageModule);
  }
}
