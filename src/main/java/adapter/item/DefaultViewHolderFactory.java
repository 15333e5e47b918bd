package adapter.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.b_2;
import o4.g_2;

public class DefaultViewHolderFactory implements ViewHolderFactory {

    @Override
    public RecyclerView.ViewHolder bindViewHolder(b_2 adapter, RecyclerView.ViewHolder viewHolder) {
        // The holder passed in is returned unchanged after g_2.b has run on it.
        g_2.b(viewHolder, adapter.n());
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(b_2 adapter, ViewGroup parent, int viewType) {
        // The item registered for this view type builds the holder, so x must recognise every
        // viewType it is given.
        return adapter.x(viewType).l(parent);
    }
}
