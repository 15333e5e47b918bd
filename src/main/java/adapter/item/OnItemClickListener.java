package adapter.item;

import android.view.View;

import app.list.c_2;
import app.list.j_2;

/**
 * Receives the clicked view, event info, item and position, and returns a boolean result to the
 * caller.
 */
public interface OnItemClickListener {
    boolean onClickEvent(View view, c_2 eventInfo, j_2 item, int position);
}
