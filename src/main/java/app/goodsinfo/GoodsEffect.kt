/*
 * One-off effects for the goods screen: a toast from a string resource, an error to process, or an
 * alert with a retry action that may also go back.
 */
package app.goodsinfo

import androidx.annotation.StringRes
import app.ui.base.IdentifiedObject

sealed class GoodsEffect : IdentifiedObject() {
    data class ShowToast(@StringRes val textId: Int) : GoodsEffect()
    data class ProcessError(val error: Throwable) : GoodsEffect()
    data class ShowAlert(val error: Throwable?, val retry: () -> Unit, val shouldGoBack: Boolean) :
        GoodsEffect()
}
