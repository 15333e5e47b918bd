/*
 * Gives typed access to the views of item_delivery_method: a checkbox, an icon and two text views
 * under a ConstraintLayout root. inflate produces the tree and delegates to bind. bind finds each
 * child by id and stops at the first missing one with a NullPointerException naming it.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeliveryMethodBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field exposes the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMethod;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbMethod, @NonNull ImageView ivIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbMethod = cbMethod;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params but the view is not attached to it; addView below
    // does the attaching and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_method, iv_icon, tv_desc, tv_title. The first null one decides
    // which id the error reports, and later ids are not checked.
    missingId: {
      id = R.id.cb_method;
      AppCompatCheckBox cbMethod = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMethod == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id error.
      return new ItemDeliveryMethodBinding((ConstraintLayout) rootView, cbMethod, ivIcon, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
