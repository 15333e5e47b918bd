/*
 * Shows one CategoryGroup as a list row with its trimmed name, its count in parentheses and a name
 * colour that depends on whether the group is the all-goods entry.
 */
package app.categories

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.extensions.getColorCompat
import app.listener.ItemClickListener
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemSubgroupBinding
import gb.cydatra.domain.model.CategoryGroup

class CategoryGroupViewHolder(parent: ViewGroup, itemClick: ItemClickListener<CategoryGroup>) :
    ClickableViewHolder<CategoryGroup>(R.layout.item_subgroup, parent, itemClick) {

    private val binding by viewBinding(ItemSubgroupBinding::class.java)
    private val constraintSet = ConstraintSet()

    override fun bind(item: CategoryGroup) {
        // Hands the item to the ClickableViewHolder base before the views are filled.
        super.bind(item)
        binding.run {
            // A null name stays null because of the safe call.
            tvName.text = item.name?.trim()
            // A count of 12 is shown as (12).
            tvCount.text = "(" + item.count + ")"

            constraintSet.clone(root)
            constraintSet.applyTo(root)

            tvName.setTextColor(
                itemView.context.getColorCompat(
                    if (item.isAllGoods) R.color.razzmatazz
                    else R.color.textColorSecondary3
                )
            )
        }
    }
}
