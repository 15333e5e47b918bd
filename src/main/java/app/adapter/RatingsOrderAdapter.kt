/*
 * Shows one row per RatingsOrderType in a list that is fixed when the adapter is built. Holders
 * come from RatingsOrderTypeHolder.create, which receives itemClick for the tapped value.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.domain.model.RatingsOrderType

class RatingsOrderAdapter(
    private val items: List<RatingsOrderType>,
    private val itemClick: (RatingsOrderType) -> Unit
) : RecyclerView.Adapter<app.adapters.RatingsOrderTypeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        app.adapters.RatingsOrderTypeHolder.create(parent, itemClick)

    override fun onBindViewHolder(holder: app.adapters.RatingsOrderTypeHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
