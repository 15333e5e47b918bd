/*
 * Displays one name/value pair as a RecyclerView row: create inflates the row layout, and the
 * adapter calls bindInfo each time the holder is bound to a position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemGoodInfoBinding
import gb.cydatra.domain.model.goods.NameValue

class GoodInfoHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemGoodInfoBinding::class.java)

    fun bindInfo(info: NameValue) {
        binding.tvName.text = info.name
        binding.tvValue.text = info.value
    }

    companion object {
        fun create(parent: ViewGroup): GoodInfoHolder {
            // The view is inflated with attachToRoot false, so RecyclerView, not this call, adds
            // it to the parent.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_good_info, parent, false)
            return GoodInfoHolder(view)
        }
    }
}
