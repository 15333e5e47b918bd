/*
 * Holds the two views of the ratings screen, a progress FrameLayout and the ratings RecyclerView,
 * using plain view binding. inflate builds fragment_ratings unattached, optionally adds it to the
 * parent, then calls bind. bind either returns the binding or throws a NullPointerException naming
 * the missing ID.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRatingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout progress;
    public final RecyclerView rvRatings;

    /**
     * a is the root, b the progress view and c the list; bind passes them in that order.
     */
    private FragmentRatingsBinding(CoordinatorLayout a, FrameLayout b, RecyclerView c) {
        this.rootView = a;
        this.progress = b;
        this.rvRatings = c;
    }

    public static FragmentRatingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRatingsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_ratings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentRatingsBinding bind(View rootView) {
        // Assigned only on the failure paths: R.id.rv_ratings when progress was found but the list
        // was not, otherwise R.id.progress.
        int resourceId;
        FrameLayout progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress != null) {
            RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, R.id.rv_ratings);
            if (rvRatings != null) {
                // The root must be a CoordinatorLayout or the cast throws ClassCastException.
                return new FragmentRatingsBinding((CoordinatorLayout) rootView, progress, rvRatings);
            }
            resourceId = R.id.rv_ratings;
        } else {
            resourceId = R.id.progress;
        }
        // Reached only after one of the two lookups returned null; the message names that view's
        // package-qualified ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
