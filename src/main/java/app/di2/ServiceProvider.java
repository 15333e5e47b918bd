package app.di2;

import android.content.Context;

import app.support.PlayServicesChecker;

/**
 * Supplies the PlayServicesChecker that StorageModule.provideLocalStore builds from the context
 * resolved on each get().
 */
public final class ServiceProvider implements l5.b_2 {
  private final StorageModule storageModule;

  private final oc.a_2 contextProvider;

  public ServiceProvider(StorageModule storageModule, oc.a_2 contextProvider) {
    this.storageModule = storageModule;
    this.contextProvider = contextProvider;
  }

  public static ServiceProvider create(StorageModule storageModule,
      oc.a_2 contextProvider) {
    return new ServiceProvider(storageModule, contextProvider);
  }

  public static PlayServicesChecker provideService(StorageModule instance, Context context) {
    return (PlayServicesChecker) l5.d_2.d(instance.provideLocalStore(context));
  }

  @Override
  public PlayServicesChecker get() {
    return provideService(storageModule, (Context) contextProvider.get());
  }
}
