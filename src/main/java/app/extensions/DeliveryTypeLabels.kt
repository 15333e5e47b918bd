/*
 * Maps a purchase delivery type to a localized label; any type other than store, postamat or
 * delivery gets the "all" label.
 */
package app.extensions

import android.content.Context
import gb.cydatra.R
import gb.cydatra.model.enums.PurchaseDeliveryType

fun PurchaseDeliveryType.getDeliveryTypeLabel(context: Context): String {
    val labelRes = when (this) {
        PurchaseDeliveryType.STORE -> R.string.store
        PurchaseDeliveryType.POSTAMAT -> R.string.pickup
        PurchaseDeliveryType.DELIVERY -> R.string.delivery
        else -> R.string.all
    }
    return context.getString(labelRes)
}
