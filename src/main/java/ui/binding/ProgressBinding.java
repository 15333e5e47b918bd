/*
 * Inflates fragment_progress and wraps its root ProgressBar; getRoot and progressBar are the same
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import gb.smartchat.R;

public final class ProgressBinding {

    public final ProgressBar progressBar;

    public ProgressBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final ProgressBar getRoot() {
        return this.progressBar;
    }

    /**
     * Inflates fragment_progress, whose root is the progress bar itself.
     */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand means parent only supplies layout parameters
        // during inflation. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ProgressBinding((ProgressBar) view);
    }
}
