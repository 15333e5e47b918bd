/*
 * Binds item_goods_discounter, a ConstraintLayout with twelve required children, from image and
 * text views to the project's CountControlSlideView and CheckableImageView. inflate builds the
 * view tree and delegates to bind, which looks up every child by id in a fixed order. An instance
 * is returned only when all twelve are present; the first missing id ends the lookups and is
 * reported by name in a NullPointerException. The resulting fields are final, so each binding
 * keeps pointing at the same views it was built with.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.CheckableImageView;
import gb.cydatra.ui.view.CountControlSlideView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsDiscounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountControlSlideView countControl;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckableImageView favoriteCheckbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llCountControl;

  @NonNull
  public final LinearLayout llRatingContent;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTag;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemGoodsDiscounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountControlSlideView countControl, @NonNull View divider,
      @NonNull CheckableImageView favoriteCheckbox, @NonNull ImageView image,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivStar, @NonNull LinearLayout llCountControl,
      @NonNull LinearLayout llRatingContent, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRating, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.countControl = countControl;
    this.divider = divider;
    this.favoriteCheckbox = favoriteCheckbox;
    this.image = image;
    this.ivQrCode = ivQrCode;
    this.ivStar = ivStar;
    this.llCountControl = llCountControl;
    this.llRatingContent = llRatingContent;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDiscounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDiscounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps that container's layout params on the root;
    // the flag is applied below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_goods_discounter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDiscounterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, from count_control to tv_tag. Each null result breaks here
    // to the error code with id holding that child, so later ids are never checked.
    missingId: {
      id = R.id.count_control;
      CountControlSlideView countControl = (CountControlSlideView) ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied, so this lookup succeeds for whatever view type carries the divider id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite_checkbox;
      // The cast throws ClassCastException if the view with this id is not a CheckableImageView,
      // which is a different failure from the missing-id error.
      CheckableImageView favoriteCheckbox = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_count_control;
      LinearLayout llCountControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCountControl == null) {
        break missingId;
      }

      id = R.id.ll_rating_content;
      LinearLayout llRatingContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRatingContent == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found.
      return new ItemGoodsDiscounterBinding((ConstraintLayout) rootView, countControl, divider,
          favoriteCheckbox, image, ivQrCode, ivStar, llCountControl, llRatingContent, tvOldPrice,
          tvPrice, tvRating, tvTag);
    }
    // For example, if everything up to iv_star exists but ll_count_control does not, id still
    // equals R.id.ll_count_control here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
