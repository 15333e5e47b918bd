package app.items

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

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
}
