/*
 * Wraps the shimmer_goods_row layout, holding six item placeholder views beside the root
 * ConstraintLayout. inflate creates the layout and hands it to bind. bind requires the first,
 * second, third and fourth items but passes the fifth and sixth through as found, so those two
 * fields can hold null. Callers that touch itemFifthView or itemSixthView must check them for null
 * first.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerGoodsRowBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final View itemFifthView;

  public final View itemFirstView;

  public final View itemFourthView;

  public final View itemSecondView;

  public final View itemSixthView;

  public final View itemThirdView;

  private ShimmerGoodsRowBinding(ConstraintLayout rootLayout,
      View itemFifthView, View itemFirstView, View itemFourthView,
      View itemSecondView, View itemSixthView, View itemThirdView) {
    this.rootLayout = rootLayout;
    this.itemFifthView = itemFifthView;
    this.itemFirstView = itemFirstView;
    this.itemFourthView = itemFourthView;
    this.itemSecondView = itemSecondView;
    this.itemSixthView = itemSixthView;
    this.itemThirdView = itemThirdView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ShimmerGoodsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerGoodsRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_goods_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerGoodsRowBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // the fifth and sixth items are optional and may be null.
    int id;
    missingId: {
      // Assigning id inside the call keeps id in step with each lookup, but with no null check, a
      // missing fifth item never reaches the error path.
      View itemFifth = ViewBindings.findChildViewById(rootView, id = R.id.item_fifth);
      id = R.id.item_first;
      View itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.item_fourth;
      View itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.item_second;
      View itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      // Like the fifth item, the found view or null is kept, and id moves on to item_third next,
      // so a missing third item is still reported correctly.
      View itemSixth = ViewBindings.findChildViewById(rootView, id = R.id.item_sixth);
      id = R.id.item_third;
      View itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      return new ShimmerGoodsRowBinding((ConstraintLayout) rootView, itemFifth, itemFirst,
          itemFourth, itemSecond, itemSixth, itemThird);
    }
    // id is always a required id here, because the block breaks only after a required lookup
    // fails. For example, if item_fourth is absent, the message names item_fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
