/*
 * Lists territories and filters them by name through Android's Filter. items holds the full list
 * and filteredItems holds what is shown, and setItems resets both. Each filter run rebuilds
 * filteredItems from items and tells listener whether the result is empty.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CityViewHolder
import gb.cydatra.model.api.response.SimpleTerritory

class TerritoryAdapter(list: List<SimpleTerritory>, private val itemClick: (SimpleTerritory) -> Unit) :
    RecyclerView.Adapter<CityViewHolder>(), Filterable {
    private var items = list
    private var filteredItems: List<SimpleTerritory> = list
    var listener: CityListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(parent, itemClick)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(filteredItems[position])
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SimpleTerritory>) {
        items = list
        filteredItems = list
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence): FilterResults {
                val results = FilterResults()
                val filteredList = arrayListOf<SimpleTerritory>()
                items.forEach {
                    // The match is a case-insensitive substring test, so an empty query keeps
                    // every item and "par" matches "Paris".
                    if (it.name.contains(query, true)) {
                        filteredList.add(it)
                    }
                }
                results.values = filteredList
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults,
            ) {
                val values = results.values
                // performFiltering stores an ArrayList in values, so this branch handles its
                // results; the else branch reports the list as not empty.
                if (values is ArrayList<*>) {
                    filteredItems = values as ArrayList<SimpleTerritory>

                    if (filteredItems.isEmpty()) {
                        listener?.onEmptyStateChanged(true)
                    } else {
                        listener?.onEmptyStateChanged(false)
                    }
                } else {
                    listener?.onEmptyStateChanged(false)
                }

                // The whole list is redrawn, since a filter pass can add or drop any rows.
                notifyDataSetChanged()
            }

        }
    }
}
