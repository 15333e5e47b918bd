/*
 * Binds the analog-goods info layout to typed fields, treating three ConstraintLayout guidelines
 * as optional and six text views as required. bind looks up the guidelines first and keeps them
 * even when null. It then checks the text views in order and throws with the resource name of the
 * first one missing. The root is kept as a plain View with no cast, so any root type is accepted.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

/**
 * Immutable holder whose guideline fields may be null while its text view fields never are.
 */
public final class FragmentAnalogGoodsInfoBinding implements ViewBinding {
  private final View rootView;

  /**
   * Null when the inflated layout has no view with id gl_horizontal_top; callers must check before
   * use.
   */
  @Nullable
  public final Guideline guidelineHorizontalTop;

  @Nullable
  public final Guideline guidelineVerticalEnd;

  @Nullable
  public final Guideline guidelineVerticalStart;

  /**
   * Required: bind throws rather than build a binding without it, as for the other five text
   * views.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDot;

  @NonNull
  public final TextView textDotTwo;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Private so instances come only from bind; nullable guideline arguments are stored as given,
   * null included.
   */
  private FragmentAnalogGoodsInfoBinding(@NonNull View rootView,
      @Nullable Guideline guidelineHorizontalTop, @Nullable Guideline guidelineVerticalEnd,
      @Nullable Guideline guidelineVerticalStart, @NonNull TextView text, @NonNull TextView textDot,
      @NonNull TextView textDotTwo, @NonNull TextView textFour, @NonNull TextView textThree,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.text = text;
    this.textDot = textDot;
    this.textDotTwo = textDotTwo;
    this.textFour = textFour;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_analog_goods_info, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalogGoodsInfoBinding bind(@NonNull View rootView) {
    // The guidelines are optional and may be missing from the layout.
    Guideline guidelineHorizontalTop = ViewBindings.findChildViewById(rootView, R.id.gl_horizontal_top);
    // These lookups sit outside the labeled block, so a null result never triggers the exception
    // below.
    Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, R.id.gl_vertical_end);
    Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, R.id.gl_vertical_start);

    // Tracks the id being looked up so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_dot;
      TextView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      id = R.id.text_dot_two;
      TextView textDotTwo = ViewBindings.findChildViewById(rootView, id);
      if (textDotTwo == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Reached only after all six text views are found; the guideline arguments may still be
      // null.
      return new FragmentAnalogGoodsInfoBinding(rootView, guidelineHorizontalTop,
          guidelineVerticalEnd, guidelineVerticalStart, text, textDot, textDotTwo, textFour,
          textThree, textTwo);
    }
    // Reports the missing view by resource name, for example one ending in id/text_four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
