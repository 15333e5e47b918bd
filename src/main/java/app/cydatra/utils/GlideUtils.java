/*
 * Static accessors for the Glide singleton and for request managers scoped to a context, a view or
 * a fragment. The casts succeed only when Glide creates AppRequestManager instances; otherwise
 * they throw ClassCastException.
 */
package app.cydatra.utils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public abstract class GlideUtils {

    public static Glide getGlide(Context context) {
        return Glide.get(context);
    }

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager getRequestManager(View view) {
        return getRequestManagerForView(view);
    }

    public static AppRequestManager getRequestManagerForView(View view) {
        // The manager follows the lifecycle of the fragment or activity that holds the view.
        return (AppRequestManager) Glide.with(view);
    }

    public static AppRequestManager getRequestManagerForFragment(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }
}
