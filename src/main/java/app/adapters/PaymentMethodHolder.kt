/*
 * Shows one payment method's presentation text with a selection mark. No item callback is passed
 * to ClickableViewHolder. Instead, the adapter wires taps through setOnSelectListener and drives
 * the mark with setSelected.
 */
package app.adapters

import android.view.ViewGroup
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPaymentMethodBinding
import gb.cydatra.model.api.response.PaymentMethod

class PaymentMethodHolder(parent: ViewGroup) :
    ClickableViewHolder<PaymentMethod>(R.layout.item_payment_method, parent) {

    private val binding by viewBinding(ItemPaymentMethodBinding::class.java)

    /**
     * bind does not touch selectView, so a recycled holder keeps its old mark until setSelected is
     * called for the new position.
     */
    override fun bind(item: PaymentMethod) {
        with(binding) {
            paymentMethodView.text = item.presentation
        }
    }

    fun setOnSelectListener(selector: (Int) -> Unit) {
        itemView.setOnClickListener {
            selector(bindingAdapterPosition)
        }
    }

    fun setSelected(selected: Boolean) {
        if (selected)
            binding.selectView.setImageResource(R.drawable.ic_circle_check_red)
        else
            binding.selectView.setImageResource(R.drawable.ic_circle_empty)
    }
}
