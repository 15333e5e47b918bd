package app.mapper

/**
 * Held by the DI graph (StorageModule.provideRecordMapper, AppComponent.getSessionStore); no code
 * of the app calls a member of it, so it has none.
 */
class RecordMapper
