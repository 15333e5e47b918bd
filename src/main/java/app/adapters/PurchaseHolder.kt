/*
 * Renders one Sale as a purchase row with its address, delivery date, item count, delivery type
 * label and cost. The raw date is parsed by DateFormatter and printed with one of two patterns
 * read from resources. The click callback given to create is attached to the row layout on every
 * bind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.date.DateFormatter
import app.extensions.getDeliveryTypeLabel
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPurchaseBinding
import gb.cydatra.model.api.response.Sale
import gb.cydatra.model.enums.PurchaseDeliveryType
import java.text.SimpleDateFormat
import java.util.Locale

class PurchaseHolder(containerView: View, private val itemClick: (Sale) -> Unit) :
    RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemPurchaseBinding::class.java)

    /**
     * The parser and both formatters are built once per holder from its context and reused on
     * every bind.
     */
    private val dateParser = DateFormatter(itemView.context)
    private val dateFormat = SimpleDateFormat(
        itemView.context.getString(R.string.client_date_pattern_short),
        Locale.getDefault()
    )
    private val dateTimeFormat = SimpleDateFormat(
        itemView.context.getString(R.string.client_date_time_pattern_short_2),
        Locale.getDefault()
    )

    fun bind(item: Sale) {

        // A null deliveryDate gives an empty date text.
        val deliveryDate = item.deliveryDate?.let { date ->
            val parsed = dateParser.parse(date)
            // A raw value containing T00:00:00 has no meaningful time of day, so only the short
            // date is shown. Any other time uses the date-time pattern.
            if (date.contains("T00:00:00")) dateFormat.format(parsed) else dateTimeFormat.format(
                parsed
            )
        } ?: ""


        with(binding) {
            tvAddress.text = item.address
            tvDate.text = deliveryDate
            // The count picks the plural form and also fills its placeholder, so a count of 1 and
            // a count of 5 can read differently.
            tvCount.text =
                root.context.resources.getQuantityString(R.plurals.plurals_goods, item.count, item.count)
            val type = PurchaseDeliveryType.fromValue(item.deliveryType)
            tvType.text = type.getDeliveryTypeLabel(root.context)

            tvCost.text = root.context?.getString(R.string.price_rub_precise, item.orderCost)

            // The listener is replaced on each bind, so a recycled holder reports the Sale it
            // currently shows.
            layout.setOnClickListener { itemClick(item) }
        }

    }

    companion object {
        fun create(parent: ViewGroup, itemClick: (Sale) -> Unit): PurchaseHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_purchase, parent, false)
            return PurchaseHolder(view, itemClick)
        }
    }
}
