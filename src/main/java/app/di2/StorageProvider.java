package app.di2;

import app.mapper.RecordMapper;

/**
 * Supplies the RecordMapper from StorageModule.provideRecordMapper. With no other dependency,
 * get() only calls the module.
 */
public final class StorageProvider implements l5.b_2 {
  private final StorageModule storageModule;

  public StorageProvider(StorageModule storageModule) {
    this.storageModule = storageModule;
  }

  public static StorageProvider create(StorageModule storageModule) {
    return new StorageProvider(storageModule);
  }

  public static RecordMapper provideStorage(StorageModule instance) {
    return (RecordMapper) l5.d_2.d(instance.provideRecordMapper());
  }

  @Override
  public RecordMapper get() {
    return provideStorage(storageModule);
  }
}
