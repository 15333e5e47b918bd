/*
 * Keeps a RecyclerView and a Toolbar from a LinearLayout screen. It has no bind or inflate, so the
 * caller finds both views and passes them in.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarListBinding {

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public ToolbarListBinding(LinearLayout linearLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
