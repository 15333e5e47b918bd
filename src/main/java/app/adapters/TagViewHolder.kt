/*
 * Shows a NameValue as a clickable tag whose text is the name with its first letter capitalized.
 * The value is not displayed, and clicks go to itemClick through ClickableViewHolder.
 */
package app.adapters

import android.view.ViewGroup
import app.extensions.capitalizeFirst
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemTagBinding
import gb.cydatra.domain.model.goods.NameValue

class TagViewHolder(
        parent: ViewGroup,
        itemClick: (NameValue) -> Unit
) : ClickableViewHolder<NameValue>(R.layout.item_tag, parent, itemClick) {

    private val binding by viewBinding(ItemTagBinding::class.java)

    override fun bind(item: NameValue) {
        super.bind(item)
        binding.tvTag.text = item.name.capitalizeFirst()
    }
}
