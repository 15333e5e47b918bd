/*
 * View binding for the payment method row. inflate inflates item_payment_method; bind looks up the
 * select icon and the payment method text under the root and keeps them in final fields; getRoot
 * returns the root layout. A missing child ends binding with an exception naming that id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentMethodBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView selectView;

  public final TextView paymentMethodView;

  private ItemPaymentMethodBinding(ConstraintLayout rootView,
      ImageView selectView, TextView paymentMethodView) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.paymentMethodView = paymentMethodView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching done afterwards by addView, so the binding is
    // built the same way in both cases.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaymentMethodBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView selectView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView paymentMethodView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast fails.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, selectView,
          paymentMethodView);
    }
    // id still holds the lookup that failed, so the message names the first absent view; if
    // iv_select is missing, the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
