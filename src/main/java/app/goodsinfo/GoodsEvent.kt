package app.goodsinfo

import app.ui.base.UiAction

/**
 * Actions from the goods screen, each carrying only the data its handler needs.
 */
sealed class GoodsEvent : UiAction {

    /** Изменение количества товара в корзине */
    data class ChangeCartGoods(val currentCount: Float, val newCount: Float) : GoodsEvent()

    /** Событие изменения признака избранного */
    data class OnFavoriteChanged(val isFavorite: Boolean) : GoodsEvent()

    data class SetScreenStopped(val isStopped: Boolean) : GoodsEvent()

    object EmptyEvent : GoodsEvent()
}
