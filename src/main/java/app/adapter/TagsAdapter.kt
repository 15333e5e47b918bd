/*
 * Shows name/value tags. Although it extends ListAdapter with NameValueDiffCallback,
 * onBindViewHolder and getItemCount both read the items list given to the constructor rather than
 * ListAdapter's current list.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import gb.cydatra.domain.model.goods.NameValue

class TagsAdapter(
    private var items: List<NameValue>,
    private val itemClick: (NameValue) -> Unit
) :
    ListAdapter<NameValue, app.adapters.TagViewHolder>(app.adapter.diff.NameValueDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.adapters.TagViewHolder =
        app.adapters.TagViewHolder(parent, itemClick)

    override fun onBindViewHolder(holder: app.adapters.TagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
