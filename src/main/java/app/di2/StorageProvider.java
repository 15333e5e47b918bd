/*
 * Supplies the RecordMapper returned by StorageModule.provideRecordMapper, calling the module on
 * every get() without other inputs. The static provideStorage does the same for a caller that
 * holds the module, and a null result raises NullPointerException.
 */
package app.di2;

import app.mapper.RecordMapper;

public final class StorageProvider implements dagger.internal.Factory {
  private final StorageModule storageModule;

  public StorageProvider(StorageModule storageModule) {
    this.storageModule = storageModule;
  }

  public static StorageProvider create(StorageModule storageModule) {
    return new StorageProvider(storageModule);
  }

  public static RecordMapper provideStorage(StorageModule instance) {
    return (RecordMapper) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRecordMapper());
  }

  @Override
  public RecordMapper get() {
    return provideStorage(storageModule);
  }
}
