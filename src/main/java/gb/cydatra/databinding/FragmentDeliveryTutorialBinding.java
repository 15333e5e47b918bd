/*
 * Holds references to the delivery tutorial screen's views: an OK button, a title and description,
 * and two ConstraintLayout items, one for delivery and one for pickup. Each item has its own
 * image, title and description. inflate builds the layout and passes it to bind, which resolves
 * every view by id and then constructs the instance. Any view not found stops the process with an
 * exception, so callers never get a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.R;

public final class FragmentDeliveryTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final ImageView imgPickup;

  /**
   * The container for the delivery item. Its image and texts are also exposed as separate fields,
   * so code can work on the whole item or on its parts.
   */
  @NonNull
  public final ConstraintLayout itemDelivery;

  @NonNull
  public final TextView itemDeliveryDescription;

  @NonNull
  public final TextView itemDeliveryTitle;

  @NonNull
  public final ConstraintLayout itemPickup;

  @NonNull
  public final TextView itemPickupDescription;

  @NonNull
  public final TextView itemPickupTitle;

  @NonNull
  public final TextView tutorialDescription;

  @NonNull
  public final TextView tutorialTitle;

  private FragmentDeliveryTutorialBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnOk, @NonNull ImageView imgDelivery, @NonNull ImageView imgPickup,
      @NonNull ConstraintLayout itemDelivery, @NonNull TextView itemDeliveryDescription,
      @NonNull TextView itemDeliveryTitle, @NonNull ConstraintLayout itemPickup,
      @NonNull TextView itemPickupDescription, @NonNull TextView itemPickupTitle,
      @NonNull TextView tutorialDescription, @NonNull TextView tutorialTitle) {
    this.root = root;
    this.btnOk = btnOk;
    this.imgDelivery = imgDelivery;
    this.imgPickup = imgPickup;
    this.itemDelivery = itemDelivery;
    this.itemDeliveryDescription = itemDeliveryDescription;
    this.itemDeliveryTitle = itemDeliveryTitle;
    this.itemPickup = itemPickup;
    this.itemPickupDescription = itemPickupDescription;
    this.itemPickupTitle = itemPickupTitle;
    this.tutorialDescription = tutorialDescription;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeliveryTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_tutorial, parent, false);
    // If attachToParent is true and parent is null, addView fails with NullPointerException. With
    // false, the inflated view only borrows parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTutorialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, while
    // id still holds the id that failed.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_delivery;
      ImageView imgDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imgDelivery == null) {
        break missingId;
      }

      id = R.id.img_pickup;
      ImageView imgPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgPickup == null) {
        break missingId;
      }

      id = R.id.item_delivery;
      // findChildViewById returns the view cast to the variable's type. A view with this id but a
      // class other than ConstraintLayout therefore throws ClassCastException here, instead of
      // reaching the null check.
      ConstraintLayout itemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemDelivery == null) {
        break missingId;
      }

      id = R.id.item_delivery_description;
      TextView itemDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.item_delivery_title;
      TextView itemDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.item_pickup;
      ConstraintLayout itemPickup = ViewBindings.findChildViewById(rootView, id);
      if (itemPickup == null) {
        break missingId;
      }

      id = R.id.item_pickup_description;
      TextView itemPickupDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPickupDescription == null) {
        break missingId;
      }

      id = R.id.item_pickup_title;
      TextView itemPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPickupTitle == null) {
        break missingId;
      }

      id = R.id.tutorial_description;
      TextView tutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDescription == null) {
        break missingId;
      }

      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several parameters share the
      // TextView type, so putting two of them in the wrong order would still compile but would
      // swap the fields.
      return new FragmentDeliveryTutorialBinding((ConstraintLayout) rootView, btnOk, imgDelivery,
          imgPickup, itemDelivery, itemDeliveryDescription, itemDeliveryTitle, itemPickup,
          itemPickupDescription, itemPickupTitle, tutorialDescription, tutorialTitle);
    }
    // Reached only through a break. It builds the message from the full resource name of the id
    // that failed, and the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
