/*
 * Row holder whose root view is clickable and passes the current storeInfo to onClickListener.
 * storeInfo is lateinit and must be assigned before the first click.
 */
package app.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.library.entity.StoreInfo
import ui.binding.ItemStoreInfoBinding

internal class StoreInfoViewHolder(
    val binding: ItemStoreInfoBinding,
    private val onClickListener: (StoreInfo) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var storeInfo: StoreInfo

    init {
        binding.root.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) =
        onClickListener.invoke(storeInfo)
}
