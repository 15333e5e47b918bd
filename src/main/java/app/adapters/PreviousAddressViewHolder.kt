/*
 * Shows a previously used address in a list row, with the street part drawn by bindAddress and a
 * comment line built from city, town and region. bindAddressLine joins the parts that are non-null
 * and non-empty, in that order, with ", " and hides the line when none remain.
 */
package app.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.bindAddress
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPreviousAddressBinding
import gb.cydatra.model.database.dbo.PrevAddress

class PreviousAddressViewHolder(
        parent: ViewGroup,
        itemClick: (PrevAddress) -> Unit
) : ClickableViewHolder<PrevAddress>(R.layout.item_previous_address, parent, itemClick) {

    private val binding by viewBinding(ItemPreviousAddressBinding::class.java)

    override fun bind(item: PrevAddress) {
        super.bind(item)
        binding.run {
            item.bindAddress(streetView)
            bindAddressLine(item)
        }
    }

    /**
     * Example: city null, town "A" and region "B" give "A, B". The separator is added only after
     * something was already appended, so the line never starts with a comma.
     */
    private fun bindAddressLine(item: PrevAddress) {
        val addressLine = StringBuilder()
        item.city?.let { if (it.isNotEmpty()) addressLine.append(item.city) }
        item.town?.let {
            if (it.isNotEmpty()) {
                if (addressLine.isNotEmpty()) addressLine.append(", ")
                addressLine.append(item.town)
            }
        }
        item.region?.let {
            if (it.isNotEmpty()) {
                if (addressLine.isNotEmpty()) addressLine.append(", ")
                addressLine.append(item.region)
            }
        }
        binding.commentView.run {
            text = addressLine.toString()
            // Visibility is set on every bind, in both directions, so a reused view does not keep
            // the state of an earlier row.
            this.isVisible = addressLine.isNotEmpty()
        }
    }
}
