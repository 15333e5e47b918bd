/*
 * Ties a RecyclerView holder's lifecycle to the FastAdapter item behind it, using view tags as
 * shared state. Binding reads the adapter from one tag, binds the item at that position and stores
 * the item in a second tag. The recycle check, unbinding, detaching and recycling then find the
 * item again and forward the event to it. Unbinding clears both tags, so later lookups on that
 * holder find nothing until it is bound again.
 */
package adapter.item;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.R;

import java.util.List;

public class DefaultItemBindCallbacks implements ItemBindCallbacks {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // The adapter is read from tag R.id.fastadapter_item_adapter; if that tag is missing or not a FastAdapter, binding is
        // skipped without notice.
        Object primaryTag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        if(primaryTag instanceof  FastAdapter) {
            IItem item = ((FastAdapter)primaryTag).getItem(position);
            // A null item leaves the holder unbound and untagged.
            if (item != null) {
                item.bindView(viewHolder, payloads);
                // Storing the item under R.id.fastadapter_item lets canRecycle find it later without the adapter.
                viewHolder.itemView.setTag(R.id.fastadapter_item, item);
            }
        }
    }

    @Override
    public boolean canRecycle(RecyclerView.ViewHolder viewHolder, int position) {
        IItem item = (IItem) viewHolder.itemView.getTag(R.id.fastadapter_item);
        // A holder with no stored item, such as one already unbound here, reports false; otherwise
        // the result of the item's failedToRecycle is returned.
        if(item != null)
            return item.failedToRecycle(viewHolder);
        else {
            return false;
        }

    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IItem item = FastAdapter.getHolderAdapterItemTag(viewHolder);
        if (item != null) {
            item.unbindView(viewHolder);
            // Both tags are cleared so a reused holder cannot hand back the old item or adapter.
            viewHolder.itemView.setTag(R.id.fastadapter_item, null);
            viewHolder.itemView.setTag(R.id.fastadapter_item_adapter, null);
        } else {
            Log.e("FastAdapter", "The bindView method of this item should set the `Tag` on its itemView (https://github.com/mikepenz/FastAdapter/blob/develop/library-core/src/main/java/com/mikepenz/fastadapter/items/AbstractItem.java#L189)");
        }
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder viewHolder, int position) {
        IItem item = FastAdapter.getHolderAdapterItemTag(viewHolder);
        if (item != null) {
            item.detachFromWindow(viewHolder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder, int position) {
        IItem item = FastAdapter.getHolderAdapterItem(viewHolder, position);
        if (item != null) {
            try {
                // An AbstractMethodError, raised when the item's class has no implementation of
                // this method at run time, is logged instead of ending the recycle.
                item.attachToWindow(viewHolder);
            } catch (AbstractMethodError error) {
                Log.e("FastAdapter", error.toString());
            }
        }
    }
}
