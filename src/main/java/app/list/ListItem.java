/*
 * Describes one RecyclerView entry. It creates and binds its own view holder, with or without
 * payloads, and reports its layout, type and enabled, selected and dismissable flags. It also
 * handles recycling, failed recycling and unbinding.
 */
package app.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ListItem extends Item {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    int getLayoutId();

    void bindViewHolder(RecyclerView.ViewHolder holder);

    void bindViewHolderWithPayloads(RecyclerView.ViewHolder holder, List payloads);

    boolean isEnabled();

    boolean isSelected();

    boolean isDismissable();

    void onViewRecycled(RecyclerView.ViewHolder holder);

    boolean onFailedToRecycleView(RecyclerView.ViewHolder holder);

    void unbindViewHolder(RecyclerView.ViewHolder holder);

    int getType();

    Object createPayload(boolean selected);
}
