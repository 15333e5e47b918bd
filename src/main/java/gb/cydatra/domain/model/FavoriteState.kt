package gb.cydatra.domain.model

/**
 * Сведения о состоянии отдельно взятого товара в избранном.
 * @param vendorCode Артикул товара.
 * @param isFavorite Признак того, что товар находится в избранном, true - в избранном, false нет.
 */
data class FavoriteState(
    val vendorCode: String,
    val isFavorite: Boolean
)
