/*
 * Groups the app bar, floating action button, list and toolbar of a CoordinatorLayout screen. It
 * offers no bind or inflate, so a caller must find these views and pass them to the constructor.
 */
package ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorScreenBinding {

    public final AppBarLayout appBar;
    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public CoordinatorScreenBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FloatingActionButton floatingActionButton, RecyclerView recyclerView, Toolbar toolbar) {
        this.appBar = appBarLayout;
        this.fab = floatingActionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
