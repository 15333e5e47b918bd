package adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.b_2;
import app.list.j_2;

/**
 * Both helper lookups return null here; a subclass that needs the view or the payloads must
 * override them.
 */
public abstract class AbstractItemViewBinder implements ViewHolderHelper{

    public abstract void onInteract(View itemView, int position, b_2 adapter, j_2 item);

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public List getPayloads(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
