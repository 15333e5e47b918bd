/*
 * Wraps one inflated item_rating_header layout and gives typed access to the parts of its rating
 * summary. These are the star bar, five ProgressBars and five TextViews named one to five, the
 * average and count texts, the photo-only checkbox, the rate button, and two empty-state panels
 * with their images and texts. The inflate overloads always end in bind, which resolves every
 * child by id beneath the root and constructs the binding only when all of them exist. The first
 * id that fails, in lookup order, is named in a NullPointerException. The root must be a
 * ConstraintLayout because bind casts it directly.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;

public final class ItemRatingHeaderBinding implements ViewBinding {
  /**
   * Same view as container; this is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as btn_rateGoods; the field name does not follow the id, so match it to the layout
   * by that id.
   */
  @NonNull
  public final Button rateGoodsButton;

  /**
   * Looked up as cb_only_with_photo.
   */
  @NonNull
  public final CheckBox onlyWithPhotoCheckBox;

  /**
   * The root itself, assigned in bind without a lookup, so it is never the view reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clNoPhoto;

  @NonNull
  public final ConstraintLayout clNoRatings;

  /**
   * Looked up as cl_ratings_content.
   */
  @NonNull
  public final ConstraintLayout ratingsContentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivNoPhoto;

  @NonNull
  public final ImageView ivNoRatings;

  /**
   * The five ProgressBar fields come from pb_one to pb_five. bind fetches them in the order five,
   * four, one, three, two, and that order decides which one is reported if several are missing.
   */
  @NonNull
  public final ProgressBar pbFive;

  @NonNull
  public final ProgressBar pbFour;

  @NonNull
  public final ProgressBar pbOne;

  @NonNull
  public final ProgressBar pbThree;

  @NonNull
  public final ProgressBar pbTwo;

  /**
   * Shares the id name rb_rating_stars with the rating item; the lookup is limited to this root,
   * so the other layout does not interfere.
   */
  @NonNull
  public final BaseRatingBar rbRatingStars;

  /**
   * Typed as AppCompatTextView rather than TextView and read from tv_filter_name, so the view in
   * the layout must be assignable to that class.
   */
  @NonNull
  public final AppCompatTextView filterName;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNoPhoto;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingCount;

  /**
   * Read from tv_text.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Argument order must match bind's call exactly. Runs of same-typed parameters, such as pbFive
   * through pbTwo or tvFive through tvTwo, would still compile if swapped and would bind the wrong
   * views.
   */
  private ItemRatingHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button rateGoodsButton,
      @NonNull CheckBox onlyWithPhotoCheckBox, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout clNoPhoto, @NonNull ConstraintLayout clNoRatings,
      @NonNull ConstraintLayout ratingsContentLayout, @NonNull View divider,
      @NonNull ImageView ivNoPhoto, @NonNull ImageView ivNoRatings, @NonNull ProgressBar pbFive,
      @NonNull ProgressBar pbFour, @NonNull ProgressBar pbOne, @NonNull ProgressBar pbThree,
      @NonNull ProgressBar pbTwo, @NonNull BaseRatingBar rbRatingStars,
      @NonNull AppCompatTextView filterName, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvNoPhoto, @NonNull TextView tvNoRatings, @NonNull TextView tvOne,
      @NonNull TextView tvRatingAverage, @NonNull TextView tvRatingCount, @NonNull TextView text,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.rateGoodsButton = rateGoodsButton;
    this.onlyWithPhotoCheckBox = onlyWithPhotoCheckBox;
    this.container = container;
    this.clNoPhoto = clNoPhoto;
    this.clNoRatings = clNoRatings;
    this.ratingsContentLayout = ratingsContentLayout;
    this.divider = divider;
    this.ivNoPhoto = ivNoPhoto;
    this.ivNoRatings = ivNoRatings;
    this.pbFive = pbFive;
    this.pbFour = pbFour;
    this.pbOne = pbOne;
    this.pbThree = pbThree;
    this.pbTwo = pbTwo;
    this.rbRatingStars = rbRatingStars;
    this.filterName = filterName;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNoPhoto = tvNoPhoto;
    this.tvNoRatings = tvNoRatings;
    this.tvOne = tvOne;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingCount = tvRatingCount;
    this.text = text;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header's own root, which bind expects;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_rating_header, parent, false);
    if (attachToParent) {
      // Added by hand only when requested; this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block lands on the exception below with id set to the view that was not
    // found. For example, a layout without pb_three fails only after pb_five, pb_four and pb_one
    // have been found.
    missingId: {
      id = R.id.btn_rateGoods;
      Button rateGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateGoodsButton == null) {
        break missingId;
      }

      id = R.id.cb_only_with_photo;
      CheckBox onlyWithPhotoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (onlyWithPhotoCheckBox == null) {
        break missingId;
      }

      // Unchecked cast of the root; a root of another type throws ClassCastException instead of
      // the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_no_photo;
      ConstraintLayout clNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clNoPhoto == null) {
        break missingId;
      }

      id = R.id.cl_no_ratings;
      ConstraintLayout clNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (clNoRatings == null) {
        break missingId;
      }

      id = R.id.cl_ratings_content;
      ConstraintLayout ratingsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsContentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_no_photo;
      ImageView ivNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_no_ratings;
      ImageView ivNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRatings == null) {
        break missingId;
      }

      id = R.id.pb_five;
      ProgressBar pbFive = ViewBindings.findChildViewById(rootView, id);
      if (pbFive == null) {
        break missingId;
      }

      id = R.id.pb_four;
      ProgressBar pbFour = ViewBindings.findChildViewById(rootView, id);
      if (pbFour == null) {
        break missingId;
      }

      id = R.id.pb_one;
      ProgressBar pbOne = ViewBindings.findChildViewById(rootView, id);
      if (pbOne == null) {
        break missingId;
      }

      id = R.id.pb_three;
      ProgressBar pbThree = ViewBindings.findChildViewById(rootView, id);
      if (pbThree == null) {
        break missingId;
      }

      id = R.id.pb_two;
      ProgressBar pbTwo = ViewBindings.findChildViewById(rootView, id);
      if (pbTwo == null) {
        break missingId;
      }

      id = R.id.rb_rating_stars;
      BaseRatingBar rbRatingStars = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingStars == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      AppCompatTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_no_photo;
      TextView tvNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_no_ratings;
      TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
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

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // rootView and container receive the same view.
      return new ItemRatingHeaderBinding((ConstraintLayout) rootView, rateGoodsButton, onlyWithPhotoCheckBox,
          container, clNoPhoto, clNoRatings, ratingsContentLayout, divider, ivNoPhoto,
          ivNoRatings, pbFive, pbFour, pbOne, pbThree, pbTwo, rbRatingStars, filterName, tvFive,
          tvFour, tvNoPhoto, tvNoRatings, tvOne, tvRatingAverage, tvRatingCount, text, tvThree,
          tvTwo);
    }
    // The failing id is turned into its full resource name for the message, which ends in id/ plus
    // the layout id, for example id/tv_rating_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
