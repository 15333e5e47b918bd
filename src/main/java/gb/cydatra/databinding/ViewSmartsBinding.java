/*
 * Binds the view_smarts layout: a ConstraintLayout root with eighteen ImageView children, a plain
 * ID and a _good ID for each of the words one through nine. inflate delegates to bind, which
 * resolves every ID before the constructor runs, so a built instance always holds all eighteen
 * non-null views. Callers reach the images through the public fields and the tree through getRoot.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSmartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names (eight, five, four, nine, one, seven,
   * six, three, two), not numeric order. The constructor and bind follow the same order.
   */
  @NonNull
  public final ImageView ivEight;

  /**
   * Each plain field has a _good partner with its own ID, and bind treats the two as independent
   * required views.
   */
  @NonNull
  public final ImageView ivEightGood;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFiveGood;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFourGood;

  @NonNull
  public final ImageView ivNine;

  @NonNull
  public final ImageView ivNineGood;

  /**
   * Although named one, this is the ninth lookup in bind because of the alphabetical order.
   */
  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneGood;

  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivSevenGood;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final ImageView ivSixGood;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivThreeGood;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoGood;

  /**
   * Private, with arguments passed by position in the alphabetical order above. All are ImageView,
   * so reordering parameters without updating the call in bind would swap images with no type
   * error.
   */
  private ViewSmartsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEight,
      @NonNull ImageView ivEightGood, @NonNull ImageView ivFive, @NonNull ImageView ivFiveGood,
      @NonNull ImageView ivFour, @NonNull ImageView ivFourGood, @NonNull ImageView ivNine,
      @NonNull ImageView ivNineGood, @NonNull ImageView ivOne, @NonNull ImageView ivOneGood,
      @NonNull ImageView ivSeven, @NonNull ImageView ivSevenGood, @NonNull ImageView ivSix,
      @NonNull ImageView ivSixGood, @NonNull ImageView ivThree, @NonNull ImageView ivThreeGood,
      @NonNull ImageView ivTwo, @NonNull ImageView ivTwoGood) {
    this.rootView = rootView;
    this.ivEight = ivEight;
    this.ivEightGood = ivEightGood;
    this.ivFive = ivFive;
    this.ivFiveGood = ivFiveGood;
    this.ivFour = ivFour;
    this.ivFourGood = ivFourGood;
    this.ivNine = ivNine;
    this.ivNineGood = ivNineGood;
    this.ivOne = ivOne;
    this.ivOneGood = ivOneGood;
    this.ivSeven = ivSeven;
    this.ivSevenGood = ivSevenGood;
    this.ivSix = ivSix;
    this.ivSixGood = ivSixGood;
    this.ivThree = ivThree;
    this.ivThreeGood = ivThreeGood;
    this.ivTwo = ivTwo;
    this.ivTwoGood = ivTwoGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the layout resource are not applied until the
   * caller adds it to a container.
   */
  @NonNull
  public static ViewSmartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent.addView is reached only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ViewSmartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_smarts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in the alphabetical order. Example: if only iv_two_good is absent,
   * seventeen lookups pass, the eighteenth breaks out, and the exception names iv_two_good. A view
   * found under an ID but not an ImageView fails its cast with ClassCastException rather than
   * reaching the missing-view path.
   */
  @NonNull
  public static ViewSmartsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, which lets the code after the block report the one
      // that failed.
      id = R.id.iv_eight;
      ImageView ivEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEight == null) {
        break missingId;
      }

      id = R.id.iv_eight_good;
      ImageView ivEightGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEightGood == null) {
        break missingId;
      }

      id = R.id.iv_five;
      ImageView ivFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_five_good;
      ImageView ivFiveGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFiveGood == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_four_good;
      ImageView ivFourGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFourGood == null) {
        break missingId;
      }

      id = R.id.iv_nine;
      ImageView ivNine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNine == null) {
        break missingId;
      }

      id = R.id.iv_nine_good;
      ImageView ivNineGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNineGood == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_one_good;
      ImageView ivOneGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOneGood == null) {
        break missingId;
      }

      id = R.id.iv_seven;
      ImageView ivSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeven == null) {
        break missingId;
      }

      id = R.id.iv_seven_good;
      ImageView ivSevenGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSevenGood == null) {
        break missingId;
      }

      id = R.id.iv_six;
      ImageView ivSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_six_good;
      ImageView ivSixGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSixGood == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_three_good;
      ImageView ivThreeGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThreeGood == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_good;
      ImageView ivTwoGood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwoGood == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView is deferred to here, after all children are found.
      return new ViewSmartsBinding((ConstraintLayout) rootView, ivEight, ivEightGood, ivFive,
          ivFiveGood, ivFour, ivFourGood, ivNine, ivNineGood, ivOne, ivOneGood, ivSeven,
          ivSevenGood, ivSix, ivSixGood, ivThree, ivThreeGood, ivTwo, ivTwoGood);
    }
    // Resource names come from the resources of rootView, so the message shows the fully qualified
    // ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
