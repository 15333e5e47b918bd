package gb.cydatra.ui.screen.ratings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ratings list's argument: the rated goods' article, first photo and name.
 */
@Parcelize
data class RatingsPayload(
    val vendorCode: String,
    val currentGoodsImageUrl: String,
    val currentGoodsName: String
) : Parcelable
