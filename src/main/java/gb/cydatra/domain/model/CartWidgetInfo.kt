package gb.cydatra.domain.model

/**
 * Информация для отображения виджета корзины.
 */
data class CartWidgetInfo(
    /**
     * Общая сумма корзины.
     */
    val totalSum: Double?,
    /**
     * Количество бонусов.
     */
    val bonusCount: Int?,
    /**
     * Количество товаров в корзине.
     */
    val goodsCount: Int?,
    /**
     * Подпись к количеству товаров.
     */
    val goodsCountTitle: String?,
    /**
     * Сообщение о недоступных товарах.
     */
    val unavailableProductsText: String?,
    val isStore: Boolean
)
