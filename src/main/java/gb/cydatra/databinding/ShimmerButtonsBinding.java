/*
 * Wraps the shimmer_buttons layout, whose only referenced view is its root LinearLayout; inflate
 * creates the view, and bind checks it for null and casts it.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerButtonsBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  private ShimmerButtonsBinding(LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ShimmerButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout itself, and the cast in bind applies to
    // it.
    View root = inflater.inflate(R.layout.shimmer_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerButtonsBinding bind(View rootView) {
    // Rejects null before the cast, naming the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerButtonsBinding((LinearLayout) rootView);
  }
}
