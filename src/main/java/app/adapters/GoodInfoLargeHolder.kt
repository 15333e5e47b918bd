/*
 * Displays one name/value pair in the larger item_good_info_large row. It is built by the create
 * factory and filled by bindInfo on each bind, as GoodInfoHolder does.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemGoodInfoLargeBinding
import gb.cydatra.domain.model.goods.NameValue

class GoodInfoLargeHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemGoodInfoLargeBinding::class.java)

    fun bindInfo(info: NameValue) {
        // The name goes into the title view and the value into the body text.
        binding.tvTitle.text = info.name
        binding.tvText.text = info.value
    }

    companion object {
        fun create(parent: ViewGroup): GoodInfoLargeHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_good_info_large, parent, false)
            return GoodInfoLargeHolder(view)
        }
    }
}
