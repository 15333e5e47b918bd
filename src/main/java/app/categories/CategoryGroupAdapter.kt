/*
 * Supplies CategoryGroup rows to a RecyclerView list, diffing each submitted list with
 * CategoryGroupDiffCallback and binding each position's item into a CategoryGroupViewHolder.
 */
package app.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.listener.ItemClickListener
import gb.cydatra.domain.model.CategoryGroup

class CategoryGroupAdapter(
    private val onItemClick: ItemClickListener<CategoryGroup>
) : ListAdapter<CategoryGroup, CategoryGroupViewHolder>(CategoryGroupDiffCallback) {

    override fun onBindViewHolder(holder: CategoryGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryGroupViewHolder {
        // Every holder shares the one click listener, so viewType is not used.
        return CategoryGroupViewHolder(parent, onItemClick)
    }
}
