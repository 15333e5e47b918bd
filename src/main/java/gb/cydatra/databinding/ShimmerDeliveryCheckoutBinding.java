/*
 * Wraps the shimmer_delivery_checkout layout. inflate creates the view under an optional parent,
 * and bind looks up the address, time and title children, keeping them as plain View references
 * beside the root ConstraintLayout. All three children are required; bind checks them in that
 * order and throws on the first one absent.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerDeliveryCheckoutBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final View addressView;

  public final View timeView;

  public final View titleView;

  private ShimmerDeliveryCheckoutBinding(ConstraintLayout rootLayout,
      View addressView, View timeView, View titleView) {
    this.rootLayout = rootLayout;
    this.addressView = addressView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ShimmerDeliveryCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerDeliveryCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_delivery_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerDeliveryCheckoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.time;
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShimmerDeliveryCheckoutBinding((ConstraintLayout) rootView, address, time, title);
    }
    // Resolves the id left in place by the break to its resource name. For example, a missing time
    // view yields a message ending in the name for R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
