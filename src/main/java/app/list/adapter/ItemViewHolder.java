/*
 * RecyclerView view holder that keeps a TitleBinding and uses the view returned by its getText()
 * as the item's root view. Its view type constant is 0.
 */
package app.list.adapter;

import ui.binding.TitleBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final TitleBinding binding;

    public ItemViewHolder(TitleBinding binding) {
        super(binding.getText());
        this.binding = binding;
    }

}
