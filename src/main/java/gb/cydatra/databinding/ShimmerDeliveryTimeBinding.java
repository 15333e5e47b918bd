/*
 * Wraps the shimmer_delivery_time layout, holding three horizontal placeholder views and six item
 * placeholder views as plain View references beside the root ConstraintLayout. inflate creates the
 * layout, optionally adds it to a parent, and passes it to bind. bind looks up all nine ids and
 * accepts the view only when each one is found. The private constructor assigns each public final
 * field once.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerDeliveryTimeBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final View horizontalFirstView;

  public final View horizontalSecondView;

  public final View horizontalThirdView;

  public final View itemFifthView;

  public final View itemFirstView;

  public final View itemFourthView;

  public final View itemSecondView;

  public final View itemSixthView;

  public final View itemThirdView;

  /**
   * Parameters come in field order, which is not the numeric order of the items: fifth comes
   * before first, and sixth before third.
   */
  private ShimmerDeliveryTimeBinding(ConstraintLayout rootLayout,
      View horizontalFirstView, View horizontalSecondView,
      View horizontalThirdView, View itemFifthView, View itemFirstView,
      View itemFourthView, View itemSecondView, View itemSixthView,
      View itemThirdView) {
    this.rootLayout = rootLayout;
    this.horizontalFirstView = horizontalFirstView;
    this.horizontalSecondView = horizontalSecondView;
    this.horizontalThirdView = horizontalThirdView;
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

  public static ShimmerDeliveryTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerDeliveryTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned root is the
    // layout itself rather than parent.
    View root = inflater.inflate(R.layout.shimmer_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerDeliveryTimeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run horizontal first, second and third, then items fifth, first, fourth, second,
      // sixth and third. When several views are absent, the error names whichever comes first in
      // this order.
      id = R.id.horizontal_first;
      View horizontalFirst = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFirst == null) {
        break missingId;
      }

      id = R.id.horizontal_second;
      View horizontalSecond = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSecond == null) {
        break missingId;
      }

      id = R.id.horizontal_third;
      View horizontalThird = ViewBindings.findChildViewById(rootView, id);
      if (horizontalThird == null) {
        break missingId;
      }

      id = R.id.item_fifth;
      View itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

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

      id = R.id.item_sixth;
      View itemSixth = ViewBindings.findChildViewById(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }

      id = R.id.item_third;
      View itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's order; swapping two View values would
      // compile but wire the wrong placeholder to a field.
      return new ShimmerDeliveryTimeBinding((ConstraintLayout) rootView, horizontalFirst,
          horizontalSecond, horizontalThird, itemFifth, itemFirst, itemFourth, itemSecond, itemSixth,
          itemThird);
    }
    // This is reached only through a break, so id is the first absent view. For example, if
    // item_first is missing, the message names item_first even when later items are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
