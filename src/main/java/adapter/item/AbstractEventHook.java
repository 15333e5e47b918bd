/*
 * Base for hooks whose subclasses answer an item interaction through onInteractResult and return a
 * boolean, while getItemView and getPayloads return null for every view holder.
 */
package adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractEventHook implements ViewHolderHelper  {

    public abstract boolean onInteractResult(View itemView, int position, FastAdapter adapter, IItem item);

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public List getPayloads(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
