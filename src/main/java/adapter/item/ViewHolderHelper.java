/*
 * Lets an implementer supply the item view and the payload list for a given holder.
 */
package adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ViewHolderHelper {

    View getItemView(RecyclerView.ViewHolder viewHolder);

    List getPayloads(RecyclerView.ViewHolder viewHolder);
}
