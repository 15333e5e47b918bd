/*
 * Binds the item_user_address layout, a ConstraintLayout holding a MaterialCheckBox, an edit
 * ImageView and two TextViews for city and street. The inflate overloads create the view tree,
 * attach it by hand if asked, and call bind. bind finds the four children in a fixed order and
 * builds the binding only when all four exist. The first missing one ends the search, and its
 * resource name is reported in a NullPointerException.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvStreet;

  private ItemUserAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView ivEdit, @NonNull TextView tvCity,
      @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivEdit = ivEdit;
    this.tvCity = tvCity;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so this returns the layout's root and not the parent;
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkbox is checked first, so if several IDs are missing the message names checkbox.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Last lookup. When it fails, id holds tv_street and the three earlier finds are discarded.
      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemUserAddressBinding((ConstraintLayout) rootView, checkbox, ivEdit, tvCity,
          tvStreet);
    }
    // Reached only through a break, with id set to the ID that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
