/*
 * Creates a holder for a view type within a FastAdapter, and runs a binding step over an existing
 * holder, returning a holder.
 */
package adapter.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(FastAdapter adapter, ViewGroup parent, int viewType);

    RecyclerView.ViewHolder bindViewHolder(FastAdapter adapter, RecyclerView.ViewHolder viewHolder);
}
