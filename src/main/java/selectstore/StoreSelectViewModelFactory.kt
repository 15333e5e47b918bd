package selectstore

/**
 * Builds the store selection screen's view model; the DI graph supplies its use cases.
 */
fun interface StoreSelectViewModelFactory {
    fun create(): SelectStoreViewModel
}
