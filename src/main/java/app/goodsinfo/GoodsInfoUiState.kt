/*
 * Immutable state of the goods details screen, holding tags, full info and display flags. The
 * defaults describe the first load: empty info with loading and progress on, while ratings, rating
 * and the cart button are off.
 */
package app.goodsinfo

import app.ui.base.UiState
import gb.cydatra.domain.model.goods.GoodsFullInfo
import gb.cydatra.domain.model.goods.NameValue

data class GoodsInfoState(
    val tags: List<NameValue> = emptyList(),
    val goodsFullInfo: GoodsFullInfo = GoodsFullInfo.empty(),
    val isNeedUpdateCountControl: Boolean = true,
    val isLoadGoodsInfoInProgress: Boolean = true,
    val isNeedProgress: Boolean = true,
    val isRatingsVisible: Boolean = false,
    val canRateGoods: Boolean = false,

    val currentIsFavoriteState: Boolean = false,
    val cartBtnIsVisible: Boolean = false

) : UiState
