/*
 * Shows previously used addresses from a list that can be replaced, and gives each holder the
 * click callback when it is created.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PreviousAddressViewHolder
import gb.cydatra.model.database.dbo.PrevAddress

class PrevAddressAdapter(
    private var list: List<PrevAddress>,
    private val itemClick: (PrevAddress) -> Unit
): RecyclerView.Adapter<PreviousAddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousAddressViewHolder {
        return PreviousAddressViewHolder(parent, itemClick)
    }

    override fun onBindViewHolder(holder: PreviousAddressViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Swaps in the new list reference and redraws every row, since no diff is computed; an empty
     * list clears the view.
     */
    fun setItems(list: List<PrevAddress>) {
        this.list = list
        notifyDataSetChanged()
    }

}
