/*
 * Base for touch hooks: subclasses get the touched view, its MotionEvent, the position, the
 * adapter and the item in onTouchEvent and return a boolean, while both ViewHolderHelper methods
 * return null for any holder.
 */
package adapter.item;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractTouchEventHook implements ViewHolderHelper  {

    public abstract boolean onTouchEvent(View view, MotionEvent motionEvent, int position, FastAdapter adapter, IItem item);

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public List getPayloads(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
