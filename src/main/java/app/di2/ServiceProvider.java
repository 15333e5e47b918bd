/*
 * Supplies a PlayServicesChecker made by StorageModule.provideLocalStore from a Context. get()
 * resolves the Context on every call, casts it and passes it on, and a null result from the module
 * becomes a NullPointerException. The static provideService serves callers that already hold a
 * Context.
 */
package app.di2;

import android.content.Context;

import app.support.PlayServicesChecker;

public final class ServiceProvider implements dagger.internal.Factory {
  private final StorageModule storageModule;

  private final javax.inject.Provider contextProvider;

  public ServiceProvider(StorageModule storageModule, javax.inject.Provider contextProvider) {
    this.storageModule = storageModule;
    this.contextProvider = contextProvider;
  }

  public static ServiceProvider create(StorageModule storageModule,
      javax.inject.Provider contextProvider) {
    return new ServiceProvider(storageModule, contextProvider);
  }

  public static PlayServicesChecker provideService(StorageModule instance, Context context) {
    return (PlayServicesChecker) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocalStore(context));
  }

  @Override
  public PlayServicesChecker get() {
    return provideService(storageModule, (Context) contextProvider.get());
  }
}
