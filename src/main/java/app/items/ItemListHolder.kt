package app.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.item.AbstractItemViewBinder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

/**
 * The list screens' FastAdapter: one ItemAdapter holds the rows, which are added, cleared or
 * diffed (through getItems) here, and row clicks reach setOnClickListener's listener.
 */
class ItemListHolder : FastAdapter<IItem<*, *>>() {

    private val itemAdapter = ItemAdapter<IItem<*, *>>()

    init {
        addAdapter(0, itemAdapter)
    }

    /** The adapter that holds the rows, as ListDiffer.set takes it. */
    fun getItems(): ItemAdapter<IItem<*, *>> = itemAdapter

    fun addItem(item: IItem<*, *>) {
        itemAdapter.add(item)
    }

    fun addItems(items: List<IItem<*, *>>) {
        itemAdapter.add(items)
    }

    fun clear() {
        itemAdapter.clear()
    }

    /** Redraws every row. */
    fun refresh() {
        notifyAdapterDataSetChanged()
    }

    /**
     * The listener gets the clicked row as the item type its screen fills the list with; it
     * returns true when it handled the click.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : IItem<*, *>> setOnClickListener(listener: (View?, IAdapter<IItem<*, *>>, T, Int) -> Boolean) {
        withOnClickListener { view, adapter, item, position -> listener(view, adapter, item as T, position) }
    }

    /**
     * Clicks on the views that [hook] names for a row (its single view and its payload views)
     * reach the hook's onInteract. Add it before the adapter is set on the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun addEventHook(hook: AbstractItemViewBinder<IItem<*, *>>) {
        withEventHook(object : ClickEventHook<IItem<*, *>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = hook.getItemView(viewHolder)

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? =
                hook.getPayloads(viewHolder) as List<View>?

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
                hook.onInteract(v, position, fastAdapter, item)
            }
        })
    }
}
