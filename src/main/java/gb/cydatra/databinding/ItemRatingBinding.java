/*
 * Wraps one inflated item_rating layout and holds direct references to its rating bar, photo
 * RecyclerView, text views and the clickable-looking ConstraintLayouts inside it. Callers can
 * inflate through either inflate overload, both of which end in bind, or they can pass an existing
 * view straight to bind. bind looks up each child by resource id and builds the object only when
 * every id is found. The first id found missing, in lookup order, is named in a
 * NullPointerException. The root must be a ConstraintLayout, since bind casts it without a check.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;

public final class ItemRatingBinding implements ViewBinding {
  /**
   * Same object as container; getRoot hands it back as the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnNo;

  @NonNull
  public final ConstraintLayout btnYes;

  @NonNull
  public final ConstraintLayout clHelpful;

  /**
   * Not looked up by id: bind assigns the cast root view itself, so this can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider1;

  /**
   * Comes from rb_rating_stars; the header binding uses the same id name, but each lookup searches
   * only beneath its own root, so the two do not collide.
   */
  @NonNull
  public final BaseRatingBar ratingStars;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView tvHelpful;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvZero;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Several parameters share the TextView or ConstraintLayout type, so swapped arguments would
   * still compile and bind the wrong views; bind's call must keep this exact order.
   */
  private ItemRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnNo,
      @NonNull ConstraintLayout btnYes, @NonNull ConstraintLayout clHelpful,
      @NonNull ConstraintLayout container, @NonNull View divider1,
      @NonNull BaseRatingBar ratingStars, @NonNull RecyclerView photos,
      @NonNull TextView date, @NonNull TextView tvHelpful, @NonNull TextView name,
      @NonNull TextView tvNo, @NonNull TextView tvOne, @NonNull TextView tvTag,
      @NonNull TextView text, @NonNull TextView tvYes, @NonNull TextView tvZero,
      @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clHelpful = clHelpful;
    this.container = container;
    this.divider1 = divider1;
    this.ratingStars = ratingStars;
    this.photos = photos;
    this.date = date;
    this.tvHelpful = tvHelpful;
    this.name = name;
    this.tvNo = tvNo;
    this.tvOne = tvOne;
    this.tvTag = tvTag;
    this.text = text;
    this.tvYes = tvYes;
    this.tvZero = tvZero;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item's own root rather than the
    // parent, which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so the returned view stays the item root; this path needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break anywhere in this block skips the return and falls through to the exception below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_no;
      ConstraintLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ConstraintLayout btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cl_helpful;
      ConstraintLayout clHelpful = ViewBindings.findChildViewById(rootView, id);
      if (clHelpful == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rb_rating_stars;
      BaseRatingBar ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_helpful;
      TextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpful == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so both fields refer to the same
      // view.
      return new ItemRatingBinding((ConstraintLayout) rootView, btnNo, btnYes, clHelpful, container,
          divider1, ratingStars, photos, date, tvHelpful, name, tvNo, tvOne, tvTag, text,
          tvYes, tvZero, userInfo);
    }
    // getResourceName turns the failed id into its package:type/entry form; for example, a missing
    // tv_date gives a name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
