package ui.binding;

import android.widget.ProgressBar;

public final class ProgressBinding {

    public final ProgressBar progressBar;

    /**
     * The ProgressBar is both the bound view and the root.
     */
    public ProgressBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final ProgressBar getRoot() {
        return this.progressBar;
    }
}
