package adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.b_2;
import app.list.j_2;

/**
 * Like AbstractItemViewBinder, but the interaction hands a boolean back to its caller; the helper
 * lookups default to null.
 */
public abstract class AbstractEventHook implements ViewHolderHelper  {

    public abstract boolean onInteractResult(View itemView, int position, b_2 adapter, j_2 item);

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public List getPayloads(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
