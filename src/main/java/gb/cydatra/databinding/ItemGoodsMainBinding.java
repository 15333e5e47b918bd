/*
 * Gives typed access to ten views of the item_goods_main layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate the layout, optionally add it to a parent and pass it to bind.
 * bind looks up the views by id in a fixed order. It builds the binding only when every lookup
 * succeeds, and otherwise names the first missing id in a NullPointerException.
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

public final class ItemGoodsMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountControlSlideView countControl;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckableImageView favoriteCheckbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivStar;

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
   * Private, so instances come only from bind, after all ten views have been found.
   */
  private ItemGoodsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountControlSlideView countControl, @NonNull View divider,
      @NonNull CheckableImageView favoriteCheckbox, @NonNull ImageView image,
      @NonNull ImageView ivStar, @NonNull LinearLayout llRatingContent,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvRating,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.countControl = countControl;
    this.divider = divider;
    this.favoriteCheckbox = favoriteCheckbox;
    this.image = image;
    this.ivStar = ivStar;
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
  public static ItemGoodsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached view with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. A true attachToParent with a null
    // parent therefore fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_goods_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup the code below the labeled
    // block still knows which view was missing.
    int id;
    // break missingId jumps past the return at the end of this block, so that return runs only
    // when all ten lookups found a view.
    missingId: {
      id = R.id.count_control;
      // A null result from ViewBindings.findChildViewById for any id ends binding with the exception below.
      CountControlSlideView countControl = (CountControlSlideView) ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite_checkbox;
      // The cast fails with a ClassCastException if the view with this id is not a
      // CheckableImageView; the same holds for every typed lookup here.
      CheckableImageView favoriteCheckbox = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      // Casting rootView to ConstraintLayout means bind expects the layout's own root; any other
      // root type throws a ClassCastException.
      return new ItemGoodsMainBinding((ConstraintLayout) rootView, countControl, divider,
          favoriteCheckbox, image, ivStar, llRatingContent, tvOldPrice, tvPrice, tvRating, tvTag);
    }
    // getResourceName returns a full name such as "gb.cydatra:id/tv_tag", which becomes part
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
