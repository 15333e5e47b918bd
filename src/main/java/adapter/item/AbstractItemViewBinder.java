/*
 * Generic base whose subclasses receive the item view, adapter position, FastAdapter and a typed
 * item through onInteract, which returns nothing; both ViewHolderHelper lookups return null for
 * every holder.
 */
package adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractItemViewBinder<Item extends IItem> implements ViewHolderHelper{

    public abstract void onInteract(View itemView, int position, FastAdapter adapter, Item item);

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public List getPayloads(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
