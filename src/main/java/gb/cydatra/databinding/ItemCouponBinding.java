/*
 * Binds the item_coupon layout. inflate creates the tree detached and calls bind, which looks up
 * eight child views by ID (a ShapeableImageView, an ImageView and six text views) and stores them
 * with the root. All eight are required and are checked in order, so the first missing one is
 * named in a NullPointerException. The container field is not looked up but holds the root itself,
 * so container and getRoot return the same ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final ImageView image;

  /**
   * The text fields come from IDs with a tv_ prefix, such as tv_action for action and tv_end_title
   * for endTitle. image and ivBackground come from iv_image and iv_background.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView ivBackground, @NonNull ImageView image, @NonNull TextView action,
      @NonNull TextView count, @NonNull TextView end, @NonNull TextView endTitle,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.ivBackground = ivBackground;
    this.image = image;
    this.action = action;
    this.count = count;
    this.end = end;
    this.endTitle = endTitle;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // Taken before any id assignment and with no null check, so it can never be the view named
      // by the missing-view exit. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_background;
      // ShapeableImageView is the Material Components image type, so a plain ImageView under
      // iv_background fails this cast.
      ShapeableImageView ivBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView end = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextView endTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new ItemCouponBinding((ConstraintLayout) rootView, container, ivBackground, image, action,
          count, end, endTitle, price, title);
    }
    // For a layout lacking tv_end, id still holds R.id.tv_end when the break happens, so the
    // message ends with id/tv_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
