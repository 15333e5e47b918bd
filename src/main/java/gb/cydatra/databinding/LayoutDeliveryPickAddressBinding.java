/*
 * Binds the layout_delivery_pick_address layout: a ConstraintLayout root with a nested
 * ConstraintLayout address container, an action ImageView and five TextViews. Callers get a
 * binding through one of the inflate overloads, which end in bind, or by calling bind on an
 * existing view. bind resolves seven child IDs in a fixed order and stops at the first one it
 * cannot find. It builds the binding only when every lookup succeeds, so the public fields are
 * always non-null. A missing view becomes a NullPointerException carrying that view's resource
 * name.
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

public final class LayoutDeliveryPickAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, found by its own ID; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout containerAddress;

  @NonNull
  public final ImageView ivDeliveryAction;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRequire;

  private LayoutDeliveryPickAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAddress, @NonNull ImageView ivDeliveryAction,
      @NonNull TextView tvCity, @NonNull TextView tvDesc, @NonNull TextView tvStreet,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRequire) {
    this.rootView = rootView;
    this.containerAddress = containerAddress;
    this.ivDeliveryAction = ivDeliveryAction;
    this.tvCity = tvCity;
    this.tvDesc = tvDesc;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
    this.tvTitleRequire = tvTitleRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout's own root; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_delivery_pick_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryPickAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container_address is resolved first. If it and any later ID are both missing, the error
      // names container_address.
      id = R.id.container_address;
      ConstraintLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.iv_delivery_action;
      ImageView ivDeliveryAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryAction == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Each lookup runs only after every earlier one has succeeded. If tv_desc is absent, for
      // example, id holds tv_desc, and tv_street, tv_title and tv_title_require are never searched
      // for.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Seventh and last lookup; a failure here is the only way the message names
      // tv_title_require.
      id = R.id.tv_title_require;
      TextView tvTitleRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequire == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new LayoutDeliveryPickAddressBinding((ConstraintLayout) rootView, containerAddress,
          ivDeliveryAction, tvCity, tvDesc, tvStreet, tvTitle, tvTitleRequire);
    }
    // id holds the ID whose lookup failed, and getResourceName turns it into the text of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
