/*
 * Binds the item_purchase layout to typed fields: a FrameLayout root and nine child views found by
 * id. The inflate overloads create the view and hand it to bind. bind checks each child in a fixed
 * order and builds the holder only when every child exists; otherwise it throws with the missing
 * view's resource name. The root is exposed both through getRoot and through the public layout
 * field, and both refer to the same object.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root; bind casts rootView once for this field and again for root.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after all nine child lookups have succeeded.
   */
  private ItemPurchaseBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout,
      @NonNull View delimiter, @NonNull ImageView ivAddress, @NonNull ImageView ivCount,
      @NonNull ImageView ivDate, @NonNull TextView tvAddress, @NonNull TextView tvCost,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvType) {
    this.root = root;
    this.layout = layout;
    this.delimiter = delimiter;
    this.ivAddress = ivAddress;
    this.ivCount = ivCount;
    this.ivDate = ivDate;
    this.tvAddress = tvAddress;
    this.tvCost = tvCost;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches with addView only when asked; in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // any child lookup runs.
      FrameLayout layout = (FrameLayout) rootView;

      // id always holds the lookup tried last. For example, if iv_count and tv_cost are both
      // absent, the search stops at iv_count and the message names only iv_count.
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as root and once as the already cast layout.
      return new ItemPurchaseBinding((FrameLayout) rootView, layout, delimiter, ivAddress, ivCount,
          ivDate, tvAddress, tvCost, tvCount, tvDate, tvType);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
