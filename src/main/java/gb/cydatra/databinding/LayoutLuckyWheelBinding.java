/*
 * Wraps the lucky-wheel layout, whose FrameLayout root holds one required PielView. Both inflate
 * overloads end in bind, which finds that view by id and builds the binding. When the view is
 * absent, bind throws a NullPointerException whose message names the missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;
import gb.cydatra.ui.view.coupons.wheel.PielView;

/**
 * View binding for layout R.layout.layout_lucky_wheel
 */
public final class LayoutLuckyWheelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Bound from the id view_pie, whose name does not match this field's.
   */
  @NonNull
  public final PielView pieView;

  private LayoutLuckyWheelBinding(@NonNull FrameLayout root, @NonNull PielView pieView) {
    this.root = root;
    this.pieView = pieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.layout_lucky_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyWheelBinding bind(@NonNull View rootView) {
    // Only one view is required, so no labeled block is needed; the id is used directly in the
    // error message.
    PielView pieView = ViewBindings.findChildViewById(rootView, R.id.view_pie);
    if (pieView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_pie);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, because this cast is unchecked.
    return new LayoutLuckyWheelBinding((FrameLayout) rootView, pieView);
  }
}
