package adapter.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.utils.EventHookUtil;

public class DefaultViewHolderFactory implements ViewHolderFactory {

    @Override
    public RecyclerView.ViewHolder bindViewHolder(FastAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        // The holder passed in is returned unchanged after EventHookUtil.bind has run on it.
        EventHookUtil.bind(viewHolder, adapter.getEventHooks());
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FastAdapter adapter, ViewGroup parent, int viewType) {
        // The item registered for this view type builds the holder, so getTypeInstance must recognise every
        // viewType it is given.
        return adapter.getTypeInstance(viewType).getViewHolder(parent);
    }
}
