/*
 * Binds a SimpleTerritory to an item_city row, showing its name and a delivery label, and hands
 * the click callback to the base ClickableViewHolder.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemCityBinding
import gb.cydatra.model.api.response.SimpleTerritory

class CityViewHolder(
    parent: ViewGroup,
    itemClick: (SimpleTerritory) -> Unit
) : ClickableViewHolder<SimpleTerritory>(R.layout.item_city, parent, itemClick) {
    private val binding: ItemCityBinding by viewBinding()

    override fun bind(item: SimpleTerritory) {
        super.bind(item)
        binding.nameText.text = item.name
        // GONE rather than INVISIBLE, so territories without delivery leave no empty gap where the
        // label would be.
        binding.deliveryText.visibility = if (item.deliveryAvailable) View.VISIBLE else View.GONE
    }
}
