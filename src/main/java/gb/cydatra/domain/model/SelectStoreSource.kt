package gb.cydatra.domain.model

/**
 * Where the store in AppEvent.StoreChanged was picked: on the stores map or on the store
 * selection screen. The selection screen closes itself when the map changed the store;
 * paramValue is the source as the STORE_SELECTED analytics event reports it.
 */
enum class SelectStoreSource(val paramValue: String) {
    MAP("Карта магазинов"),
    SELECT_STORE_SCREEN("Экран выбора магазина")
}
