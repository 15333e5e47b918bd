package gb.cydatra.ui.screen.goodsinfo

import android.os.Parcelable
import gb.cydatra.model.dto.GoodsInfoDto
import kotlinx.parcelize.Parcelize

/**
 * The product card's argument: the article of the goods and where the card was opened from.
 */
@Parcelize
data class GoodsInfoPayload(
    val vendorCode: String,
    val info: GoodsInfoDto = GoodsInfoDto()
) : Parcelable
