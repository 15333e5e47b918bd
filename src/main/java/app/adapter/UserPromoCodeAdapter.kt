/*
 * Lists the user's promo codes with at most one activated row. A tap reported by a holder calls
 * setSelectedPosition, which sends Boolean payloads that the payload overload applies as the
 * activation state without a full rebind. copyPromo is given to each holder when it is created.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PromoCodeViewHolder
import gb.cydatra.model.api.response.UserPromoCode

class UserPromoCodeAdapter(
    private val list: List<UserPromoCode>,
    private val copyPromo: (UserPromoCode) -> Unit
): RecyclerView.Adapter<PromoCodeViewHolder>() {

    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        // The lambda receives the tapped position as an Int index.
        holder.bind(list[position]) {
            setSelectedPosition(it)
        }
        holder.setActivatedState(selectedPosition == position)
    }

    override fun onBindViewHolder(
        holder: PromoCodeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // the payload carries only the new activation state
            holder.setActivatedState(payloads.last() as? Boolean ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        return PromoCodeViewHolder.create(parent, copyPromo)
    }

    override fun getItemCount(): Int = list.size

    /**
     * For example, moving from -1 to 3 sends false toward -1 and true to row 3, then stores 3; a
     * later tap on row 1 sends false to row 3 and true to row 1.
     */
    fun setSelectedPosition(index: Int) {
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(index, true)
        selectedPosition = index
    }
}
