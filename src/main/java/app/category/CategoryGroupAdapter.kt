/*
 * Feeds CategoryGroup items into a RecyclerView. ListAdapter diffs each submitted list with
 * CategoryGroupDiffCallback, and every row gets a CategoryGroupViewHolder that shares the one
 * click callback.
 */
package app.category

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.categories.CategoryGroupDiffCallback
import gb.cydatra.domain.model.CategoryGroup

class CategoryGroupAdapter(
    private val onItemClick: (CategoryGroup) -> Unit
) : ListAdapter<CategoryGroup, CategoryGroupViewHolder>(CategoryGroupDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryGroupViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: CategoryGroupViewHolder, position: Int) =
        holder.bind(getItem(position))

}
