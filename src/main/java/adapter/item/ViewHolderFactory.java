package adapter.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.b_2;

/**
 * createViewHolder builds a holder for a view type. bindViewHolder then returns the holder the
 * adapter will use.
 */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(b_2 adapter, ViewGroup parent, int viewType);

    RecyclerView.ViewHolder bindViewHolder(b_2 adapter, RecyclerView.ViewHolder viewHolder);
}
