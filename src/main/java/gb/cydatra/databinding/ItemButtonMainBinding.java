/*
 * Binds the item_button_main layout, whose root is a MaterialCardView holding an icon and two text
 * views. bind looks up the three children by ID and stops at the first one missing, throwing with
 * its resource name. Otherwise it casts the root and builds the binding.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemButtonMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled from the view with ID iv_icon; the field name and the ID differ, so search by ID when
   * editing the layout.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvAvailableCoupons;

  /**
   * Comes from the tv_button_title view.
   */
  @NonNull
  public final TextView buttonTitle;

  private ItemButtonMainBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull TextView tvAvailableCoupons, @NonNull TextView buttonTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvAvailableCoupons = tvAvailableCoupons;
    this.buttonTitle = buttonTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonMainBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_available_coupons;
      TextView tvAvailableCoupons = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoupons == null) {
        break missingId;
      }

      id = R.id.tv_button_title;
      TextView buttonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a MaterialCardView fails here
      // with ClassCastException instead of the missing-view message.
      return new ItemButtonMainBinding((MaterialCardView) rootView, icon, tvAvailableCoupons,
          buttonTitle);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; for example, a
    // layout without tv_available_coupons reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
