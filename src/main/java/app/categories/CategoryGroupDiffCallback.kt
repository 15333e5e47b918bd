/*
 * Tells DiffUtil how CategoryGroup rows compare: code identifies a row, and code plus name decide
 * whether the row must be redrawn.
 */
package app.categories

import androidx.recyclerview.widget.DiffUtil
import gb.cydatra.domain.model.CategoryGroup

object CategoryGroupDiffCallback : DiffUtil.ItemCallback<CategoryGroup>() {

    override fun areContentsTheSame(oldItem: CategoryGroup, newItem: CategoryGroup): Boolean {
        return oldItem.code == newItem.code && oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: CategoryGroup, newItem: CategoryGroup): Boolean {
        return oldItem.code == newItem.code
    }
}
