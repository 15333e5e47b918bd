/*
 * Lifecycle steps a holder passes through: binding with payloads, the recycle check, unbinding,
 * detaching and recycling, each given the holder and its adapter position.
 */
package adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemBindCallbacks {
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads);
    
    boolean canRecycle(RecyclerView.ViewHolder viewHolder, int position);
    
    void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
    
    void onViewDetached(RecyclerView.ViewHolder viewHolder, int position);
    
    void onViewRecycled(RecyclerView.ViewHolder viewHolder, int position);
}
