/*
 * Wraps the stories shimmer layout, whose root is a LinearLayout, and keeps no references to its
 * children. Both inflate overloads route through bind, which null-checks and casts the root.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerStoriesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always returned, never the parent. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.shimmer_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view passed in is not a LinearLayout, this line throws ClassCastException.
    return new ShimmerStoriesBinding((LinearLayout) rootView);
  }
}
