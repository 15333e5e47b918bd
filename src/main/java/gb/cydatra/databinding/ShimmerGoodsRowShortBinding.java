/*
 * Binds the short goods-row shimmer layout, whose root must be a ConstraintLayout, and exposes its
 * four placeholder child views. Both inflate overloads end in bind, which looks up every child by
 * id and then either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so no instance can exist with a missing child.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerGoodsRowShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemFirst;

  @NonNull
  public final View itemFourth;

  @NonNull
  public final View itemSecond;

  @NonNull
  public final View itemThird;

  private ShimmerGoodsRowShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemFirst, @NonNull View itemFourth, @NonNull View itemSecond,
      @NonNull View itemThird) {
    this.rootView = rootView;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerGoodsRowShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerGoodsRowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToRoot stays
    // false so that the root, not the parent, is returned. Attaching is then done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_goods_row_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerGoodsRowShortBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its id and breaks out of this labelled block to the throw below.
    // Lookups run in the order first, fourth, second, third, and only the first missing one is
    // reported.
    missingId: {
      View itemFirst = ViewBindings.findChildViewById(rootView, R.id.item_first);
      if (itemFirst == null) {
        id = R.id.item_first;
        break missingId;
      }

      View itemFourth = ViewBindings.findChildViewById(rootView, R.id.item_fourth);
      if (itemFourth == null) {
        id = R.id.item_fourth;
        break missingId;
      }

      View itemSecond = ViewBindings.findChildViewById(rootView, R.id.item_second);
      if (itemSecond == null) {
        id = R.id.item_second;
        break missingId;
      }

      View itemThird = ViewBindings.findChildViewById(rootView, R.id.item_third);
      if (itemThird == null) {
        id = R.id.item_third;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all four
      // children were found.
      return new ShimmerGoodsRowShortBinding((ConstraintLayout) rootView, itemFirst, itemFourth,
          itemSecond, itemThird);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
