/*
 * Wraps the two-line shimmer placeholder layout, whose root is a LinearLayout, and exposes nothing
 * beyond that root. The inflate overloads and bind share one path: inflate, optionally attach,
 * then null-check and cast.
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

public final class ShimmerTwoLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerTwoLineItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root with fitting layout params. The
    // manual addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTwoLineItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a different view class makes this cast throw ClassCastException.
    return new ShimmerTwoLineItemBinding((LinearLayout) rootView);
  }
}
