/*
 * Holds direct references to the four Group views and eight TextViews of one inflated
 * goods-nutrients layout, so callers read fields instead of repeating id lookups. Both inflate
 * overloads end in bind. Bind looks up every child by id in a fixed order and builds the instance
 * only when all twelve are found. The first id that is not found stops the search and becomes the
 * message of a NullPointerException. A layout that drops or renames one of these ids therefore
 * fails at bind time rather than on later use.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

/**
 * View binding for layout R.layout.layout_goods_nutrients
 */
public final class LayoutGoodsNutrientsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * ConstraintLayout Group helper: changing its visibility applies that visibility to every view
   * the layout lists as its members.
   */
  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFourthTitle;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvThirdTitle;

  private LayoutGoodsNutrientsBinding(@NonNull ConstraintLayout root, @NonNull Group groupFour,
      @NonNull Group groupOne, @NonNull Group groupThree, @NonNull Group groupTwo,
      @NonNull TextView tvFirst, @NonNull TextView tvFirstTitle, @NonNull TextView tvFourth,
      @NonNull TextView tvFourthTitle, @NonNull TextView tvSecond, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThird, @NonNull TextView tvThirdTitle) {
    this.root = root;
    this.groupFour = groupFour;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.tvFirst = tvFirst;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFourth = tvFourth;
    this.tvFourthTitle = tvFourthTitle;
    this.tvSecond = tvSecond;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThird = tvThird;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGoodsNutrientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params, and attach is always false.
    // Attaching is done by addView below, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_goods_nutrients, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsNutrientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the id that failed, skips the return and
    // reaches the throw below. Example: if tv_fourth is absent, six lookups succeed, the seventh
    // fails, and the message names tv_fourth.
    missingId: {
      id = R.id.group_four;
      Group groupFour = ViewBindings.findChildViewById(rootView, id);
      if (groupFour == null) {
        break missingId;
      }

      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_three;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_fourth_title;
      TextView tvFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthTitle == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout whose top view has
      // another type throws ClassCastException here.
      return new LayoutGoodsNutrientsBinding((ConstraintLayout) rootView, groupFour, groupOne,
          groupThree, groupTwo, tvFirst, tvFirstTitle, tvFourth, tvFourthTitle, tvSecond,
          tvSecondTitle, tvThird, tvThirdTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
