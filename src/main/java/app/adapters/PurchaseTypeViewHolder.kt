/*
 * Labels one purchase delivery type with text from getDeliveryTypeLabel, using the row's context.
 * The owner handles clicks through setOnItemClick and highlights the chosen row with
 * setSelectedState.
 */
package app.adapters

import android.view.ViewGroup
import app.extensions.getDeliveryTypeLabel
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPurchaseTypeBinding
import gb.cydatra.model.enums.PurchaseDeliveryType

class PurchaseTypeViewHolder(parent: ViewGroup) : ClickableViewHolder<PurchaseDeliveryType>(R.layout.item_purchase_type, parent) {

    private val binding by viewBinding<ItemPurchaseTypeBinding>()

    /**
     * The base bind is not called here, unlike the date and time slot rows.
     */
    override fun bind(item: PurchaseDeliveryType) {
        binding.typeText.text = item.getDeliveryTypeLabel(binding.root.context)
    }

    fun setOnItemClick(selector: (Int) -> Unit) {
        itemView.setOnClickListener { selector(bindingAdapterPosition) }
    }

    fun setSelectedState(selected: Boolean) {
        // Selection is set on the text view, not on the root.
        binding.typeText.isSelected = selected
    }

}
