/*
 * Binds the views of the fragment_delivery_address_map layout to typed final fields. The layout
 * holds a Yandex MapKit MapView, a TouchableWrapper, floating back and locate buttons, a pin image
 * and an address panel. inflate creates the layout and passes its top view to bind. bind checks
 * every ID in declaration order and throws a NullPointerException naming the first one missing;
 * otherwise it builds one instance. Every view here is required.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import gb.cydatra.R;
import gb.cydatra.ui.view.TouchableWrapper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeliveryAddressMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FloatingActionButton btnLocate;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  /**
   * Filled from R.id.divider_bot, not divider_bottom; view_divider_bottom goes to
   * viewDividerBottom, so the two fields hold different views.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivTrigger;

  @NonNull
  public final ImageView mapPin;

  /**
   * bind only finds the MapView; nothing here starts, stops or configures the map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The cast in bind needs map_wrapper to be a TouchableWrapper or a subclass of it.
   */
  @NonNull
  public final TouchableWrapper mapWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested ConstraintLayout found by ID under the root; it has the root's type but is a
   * different view.
   */
  @NonNull
  public final ConstraintLayout vgAddressInfo;

  @NonNull
  public final View viewDividerAddress;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Private, so instances come only from bind, after all sixteen lookups returned non-null.
   */
  private FragmentDeliveryAddressMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBack, @NonNull FloatingActionButton btnLocate,
      @NonNull Button btnNext, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull ImageView ivTrigger, @NonNull ImageView mapPin, @NonNull MapView mapView,
      @NonNull TouchableWrapper mapWrapper, @NonNull ProgressBar progress,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressHint, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout vgAddressInfo, @NonNull View viewDividerAddress,
      @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLocate = btnLocate;
    this.btnNext = btnNext;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.ivTrigger = ivTrigger;
    this.mapPin = mapPin;
    this.mapView = mapView;
    this.mapWrapper = mapWrapper;
    this.progress = progress;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvTitle = tvTitle;
    this.vgAddressInfo = vgAddressInfo;
    this.viewDividerAddress = viewDividerAddress;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes have no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_delivery_address_map, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.btn_back;
      FloatingActionButton btnBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      FloatingActionButton btnLocate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ID name differs from the field name; renaming either side means keeping this lookup in
      // step.
      id = R.id.divider_bot;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.iv_trigger;
      ImageView ivTrigger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrigger == null) {
        break missingId;
      }

      id = R.id.map_pin;
      ImageView mapPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapPin == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Throws ClassCastException if map_view exists but is not a MapKit MapView.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      TouchableWrapper mapWrapper = (TouchableWrapper) ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      TextView tvAddressHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_address_info;
      ConstraintLayout vgAddressInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vgAddressInfo == null) {
        break missingId;
      }

      id = R.id.view_divider_address;
      View viewDividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAddress == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentDeliveryAddressMapBinding((ConstraintLayout) rootView, btnBack, btnLocate,
          btnNext, divider, dividerBottom, ivTrigger, mapPin, mapView, mapWrapper, progress,
          tvAddress, tvAddressHint, tvTitle, vgAddressInfo, viewDividerAddress, viewDividerBottom);
    }
    // A layout without map_pin fails with "Missing required view with ID: gb.cydatra:id/map_pin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
