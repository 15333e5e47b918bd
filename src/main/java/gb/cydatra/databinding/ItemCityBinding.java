/*
 * Binds the item_city layout, a ConstraintLayout with two required text views that bind looks up
 * by ID. inflate builds the tree detached and routes it through bind. If either child is missing,
 * bind throws a NullPointerException naming the missing resource.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from tv_delivery, while nameText comes from tv_name.
   */
  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView nameText;

  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deliveryText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.deliveryText = deliveryText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    // With attachToParent true a parent is required; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // tv_delivery is checked first, so a layout lacking both children reports tv_delivery.
      id = R.id.tv_delivery;
      TextView deliveryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view message.
      return new ItemCityBinding((ConstraintLayout) rootView, deliveryText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
