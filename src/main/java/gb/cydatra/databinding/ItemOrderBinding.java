/*
 * Gives typed access to the views of the item_order layout, whose root is a ConstraintLayout. The
 * inflate overloads inflate the layout, optionally add it to a parent, and call bind. bind looks
 * up seven child views by id in a fixed order and reuses the root itself for llRoot. It returns a
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llRoot, because bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelivery;

  /**
   * Not looked up by id: bind sets it to the root view, so it refers to the same ConstraintLayout
   * as getRoot.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryDesc;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvIntervalDesc;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances exist only when bind has found every view.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelivery,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvCost, @NonNull TextView tvDelivery,
      @NonNull TextView tvDeliveryDesc, @NonNull TextView tvInterval,
      @NonNull TextView tvIntervalDesc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.llRoot = llRoot;
    this.tvCost = tvCost;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryDesc = tvDeliveryDesc;
    this.tvInterval = tvInterval;
    this.tvIntervalDesc = tvIntervalDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned view has no parent layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when asked; a true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Holds the id under test, so a failed lookup leaves the missing view's id here for the
    // message below.
    int id;
    // Any break missingId skips the return at the block's end, which runs only after all seven
    // lookups succeed.
    missingId: {
      id = R.id.iv_delivery;
      ImageView ivDelivery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      // This is the root cast directly, with no id step; it cannot be missing, and a root of
      // another type throws a ClassCastException here.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_cost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_desc;
      TextView tvDeliveryDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_interval_desc;
      TextView tvIntervalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the same object also goes in as llRoot.
      return new ItemOrderBinding((ConstraintLayout) rootView, ivDelivery, llRoot, tvCost,
          tvDelivery, tvDeliveryDesc, tvInterval, tvIntervalDesc, tvStatus);
    }
    // The message carries the full resource name, for example "gb.cydatra:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
