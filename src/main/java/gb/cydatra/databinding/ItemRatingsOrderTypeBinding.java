/*
 * Wraps the item_ratings_order_type layout, a FrameLayout root with one TextView under id
 * order_type, exposed as orderType. Both inflate overloads finish in bind, which either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class ItemRatingsOrderTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orderType;

  private ItemRatingsOrderTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView orderType) {
    this.rootView = rootView;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingsOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingsOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root that bind needs;
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.item_ratings_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingsOrderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup, so a missing order_type is the one id that can appear in the
      // exception.
      if (orderType == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a FrameLayout fails with ClassCastException.
      return new ItemRatingsOrderTypeBinding((FrameLayout) rootView, orderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
