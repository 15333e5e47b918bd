/*
 * Binds the ratings section: a ConstraintLayout root holding a button, its shape container, an
 * info block, three dividers, an arrow image, several TextViews, a star rating bar and one
 * included rating item. Both inflate overloads end in bind. Bind looks up fifteen child ids in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. The container field is the root itself, so it needs no lookup. The included item is
 * wrapped in its own ItemRatingBinding rather than held as a plain view.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;

/**
 * View binding for layout R.layout.layout_ratings
 */
public final class LayoutRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnRating;

  /**
   * A ConstraintLayout found by the id btn_rating_shape; it is a separate view from btnRating.
   */
  @NonNull
  public final ConstraintLayout btnRatingShape;

  /**
   * The same object as the root, exposed as a public field because getRoot is the only other way
   * to reach it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clRatingInfo;

  /**
   * dividerFirst, dividerSecond and dividerThird come from the ids divider, divider1 and divider2,
   * so the ids are numbered from none, then 1, then 2.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final ImageView ivRatingArrow;

  @NonNull
  public final TextView ratingGoods;

  /**
   * Star bar from the com.willy.ratingbar library; the lookup assigns it without a cast, so the
   * layout must declare that type under rb_rating_stars.
   */
  @NonNull
  public final BaseRatingBar rbRatingStars;

  @NonNull
  public final TextView tvAllRating;

  @NonNull
  public final TextView tvNoRatingAndPurchase;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvViewAllRating;

  /**
   * Wraps the included layout found by the id user_rating, so its own child views are reached
   * through this binding.
   */
  @NonNull
  public final ItemRatingBinding userRating;

  private LayoutRatingsBinding(@NonNull ConstraintLayout root, @NonNull Button btnRating,
      @NonNull ConstraintLayout btnRatingShape, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout clRatingInfo, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull View dividerThird, @NonNull ImageView ivRatingArrow,
      @NonNull TextView ratingGoods, @NonNull BaseRatingBar rbRatingStars,
      @NonNull TextView tvAllRating, @NonNull TextView tvNoRatingAndPurchase,
      @NonNull TextView tvRatingAverage, @NonNull TextView tvRatingCount,
      @NonNull TextView tvViewAllRating, @NonNull ItemRatingBinding userRating) {
    this.root = root;
    this.btnRating = btnRating;
    this.btnRatingShape = btnRatingShape;
    this.container = container;
    this.clRatingInfo = clRatingInfo;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.ivRatingArrow = ivRatingArrow;
    this.ratingGoods = ratingGoods;
    this.rbRatingStars = rbRatingStars;
    this.tvAllRating = tvAllRating;
    this.tvNoRatingAndPurchase = tvNoRatingAndPurchase;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingCount = tvRatingCount;
    this.tvViewAllRating = tvViewAllRating;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_ratings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break exits with id still set to the lookup that failed. Example: if divider1 is
    // missing, the first four lookups succeed, the fifth fails, and the message names divider1
    // even though the field is dividerSecond.
    missingId: {
      id = R.id.btn_rating;
      Button btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.btn_rating_shape;
      ConstraintLayout btnRatingShape = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingShape == null) {
        break missingId;
      }

      // The container is the root cast directly, with no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, after two lookups have already run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_rating_info;
      ConstraintLayout clRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRatingInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider1;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.divider2;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.iv_rating_arrow;
      ImageView ivRatingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingArrow == null) {
        break missingId;
      }

      id = R.id.rating_goods;
      TextView ratingGoods = ViewBindings.findChildViewById(rootView, id);
      if (ratingGoods == null) {
        break missingId;
      }

      id = R.id.rb_rating_stars;
      BaseRatingBar rbRatingStars = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingStars == null) {
        break missingId;
      }

      id = R.id.tv_all_rating;
      TextView tvAllRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRating == null) {
        break missingId;
      }

      id = R.id.tv_no_rating_and_purchase;
      TextView tvNoRatingAndPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatingAndPurchase == null) {
        break missingId;
      }

      id = R.id.tv_rating_average;
      TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAverage == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_view_all_rating;
      TextView tvViewAllRating = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllRating == null) {
        break missingId;
      }

      id = R.id.user_rating;
      View userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }
      // Only the included root is checked here; its child views are resolved by
      // ItemRatingBinding.bind, not by the lookups in this method.
      ItemRatingBinding binduserRating = ItemRatingBinding.bind(userRating);

      // The same root object is passed twice, once as root and once as container.
      return new LayoutRatingsBinding((ConstraintLayout) rootView, btnRating, btnRatingShape,
          container, clRatingInfo, dividerFirst, dividerSecond, dividerThird, ivRatingArrow,
          ratingGoods, rbRatingStars, tvAllRating, tvNoRatingAndPurchase, tvRatingAverage,
          tvRatingCount, tvViewAllRating, binduserRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
