package adapter.item;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.list.b_2;
import app.list.j_2;
import app.list.m_2;

import java.util.List;

public class DefaultItemBindCallbacks implements ItemBindCallbacks {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // The adapter is read from tag m_2.b; if that tag is missing or not a b_2, binding is
        // skipped without notice.
        Object primaryTag = viewHolder.itemView.getTag(m_2.b);
        if(primaryTag instanceof  b_2) {
            j_2 item = ((b_2)primaryTag).t(position);
            if (item != null) {
                item.j(viewHolder, payloads);
                // Storing the item under m_2.a lets canRecycle find it later without the adapter.
                viewHolder.itemView.setTag(m_2.a, item);
            }
        }
    }

    @Override
    public boolean canRecycle(RecyclerView.ViewHolder viewHolder, int position) {
        j_2 item = (j_2) viewHolder.itemView.getTag(m_2.a);
        if(item != null)
            return item.g(viewHolder);
        else {
            // With no item stored, recycling is refused.
            return false;
        }

    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        j_2 item = b_2.r(viewHolder);
        if (item != null) {
            item.b(viewHolder);
            // Both tags are cleared, so a reused holder keeps no stale item or adapter.
            viewHolder.itemView.setTag(m_2.a, null);
            viewHolder.itemView.setTag(m_2.b, null);
        } else {
            Log.e("FastAdapter", "The bindView method of this item should set the `Tag` on its itemView (https://github.com/mikepenz/FastAdapter/blob/develop/library-core/src/main/java/com/mikepenz/fastadapter/items/AbstractItem.java#L189)");
        }
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder viewHolder, int position) {
        j_2 item = b_2.r(viewHolder);
        if (item != null) {
            item.e(viewHolder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder, int position) {
        // Unlike unbind and detach, this lookup also takes the position.
        j_2 item = b_2.q(viewHolder, position);
        if (item != null) {
            // An AbstractMethodError from the item is logged rather than thrown, so recycling
            // still goes ahead.
            try {
                item.a(viewHolder);
            } catch (AbstractMethodError error) {
                Log.e("FastAdapter", error.toString());
            }
        }
    }
}
