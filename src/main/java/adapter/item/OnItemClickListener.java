/*
 * Click callback given the view, the adapter, the item and its position; returns a boolean result.
 */
package adapter.item;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

public interface OnItemClickListener {
    boolean onClickEvent(View view, IAdapter eventInfo, IItem item, int position);
}
