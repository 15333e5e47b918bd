/*
 * Shows one CategoryGroup row with its name and a cover image loaded through ImageLoader into
 * ivCover. The text color depends on the group type, and ClickableViewHolder wires the click
 * callback given at construction.
 */
package app.category

import android.view.ViewGroup
import app.extensions.getColorCompat
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemGroupBinding
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.GroupType
import app.cydatra.utils.ImageLoader

class CategoryGroupViewHolder(parent: ViewGroup, itemClick: (CategoryGroup) -> Unit) :
    ClickableViewHolder<CategoryGroup>(R.layout.item_group, parent, itemClick) {

    private val binding by viewBinding(ItemGroupBinding::class.java)

    override fun bind(item: CategoryGroup) {
        // The base bind runs first with the same item; only then are the row's views updated.
        super.bind(item)
        binding.apply {
            val textColorRes = when (item.groupType) {
                // Catalog-sale and favorites groups get white text; any other group type gets
                // textColorSecondary3.
                GroupType.CATALOG_SALE, GroupType.FAVORITES -> R.color.white
                else -> R.color.textColorSecondary3
            }
            tvName.text = item.name
            tvName.setTextColor(itemView.context.getColorCompat(textColorRes))
            ImageLoader.loadCardImage(item.imageUrl, ivCover, root)
        }

    }
}
