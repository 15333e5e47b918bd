/*
 * Wraps a single ImageView that is also the layout root, so getRoot returns it.
 */
package ui.binding;

import android.widget.ImageView;

public final class ImageOnlyBinding {

    public final ImageView image;

    public ImageOnlyBinding(ImageView imageView) {
        this.image = imageView;
    }

    public final ImageView getRoot() {
        return this.image;
    }
}
