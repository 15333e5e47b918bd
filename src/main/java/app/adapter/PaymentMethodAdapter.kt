/*
 * Lists payment methods with single selection. A tap reported by a holder updates selectedPosition
 * and sends Boolean payloads, which the payload overload applies without a full rebind. It then
 * calls itemClick with the tapped method.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PaymentMethodHolder
import gb.cydatra.model.api.response.PaymentMethod

class PaymentMethodAdapter(
    private val list: List<PaymentMethod>,
    private val itemClick: (PaymentMethod) -> Unit
): RecyclerView.Adapter<PaymentMethodHolder>() {

    /**
     * -1 means no method has been selected yet.
     */
    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: PaymentMethodHolder, position: Int) {
        holder.bind(list[position])
        holder.setOnSelectListener {
            setSelectedPosition(it)
            itemClick.invoke(list[it])
        }
        holder.setSelected(selectedPosition == position)
    }

    override fun onBindViewHolder(
        holder: PaymentMethodHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // the payload carries only the new selection state
            holder.setSelected(payloads.last() as? Boolean ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodHolder {
        return PaymentMethodHolder(parent)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Sends false to the old row and true to the new one, then stores the new index; for example,
     * moving from 0 to 2 sends false to row 0 and true to row 2, then stores 2.
     */
    fun setSelectedPosition(index: Int) {
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(index, true)
        selectedPosition = index
    }
}
