/*
 * Loads drawables from the resources of a stored Context, either as plain drawables through
 * ResourcesCompat or as VectorDrawableCompat instances, both times with no theme.
 */
package app.ui.tint;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public abstract class DrawableLoader {
    private final Context context;

    public DrawableLoader(Context context) {
        this.context = context;
    }

    public Drawable getDrawable(int i) {
        return ResourcesCompat.getDrawable(this.context.getResources(), i, null);
    }

    public VectorDrawableCompat getVectorDrawable(int i) {
        return VectorDrawableCompat.create(this.context.getResources(), i, null);
    }
}
