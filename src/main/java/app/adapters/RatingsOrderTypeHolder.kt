/*
 * Shows one RatingsOrderType by its name and reports taps on it to the callback given to create.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemRatingsOrderTypeBinding
import gb.cydatra.domain.model.RatingsOrderType

class RatingsOrderTypeHolder(containerView: View, private val itemClick: (RatingsOrderType) -> Unit) :
    RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemRatingsOrderTypeBinding::class.java)

    fun bind(param: RatingsOrderType) {
        binding.orderType.text = param.name

        // The listener sits on the orderType view, not the whole itemView, so taps elsewhere in
        // the row report nothing. It is reset on each bind, so a recycled row reports its current
        // value.
        binding.orderType.setOnClickListener { itemClick(param) }
    }

    companion object {
        fun create(parent: ViewGroup, itemClick: (RatingsOrderType) -> Unit): RatingsOrderTypeHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ratings_order_type, parent, false)
            return RatingsOrderTypeHolder(view, itemClick)
        }
    }
}
