/*
 * Declares the data-binding class for the profile layout and exposes its text views, labels,
 * dividers, guidelines, content group, placeholder and two progress bars as public fields. It has
 * no bound variables. The static inflate and bind methods build the binding for fragment_profile,
 * and the implementing subclass passes each view to the protected constructor. Unlike the
 * guidelines of the messages binding, none of these fields is marked nullable.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView countText;

  /**
   * The dividers are typed as plain View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAbout;

  @NonNull
  public final View dividerBirthday;

  @NonNull
  public final View dividerCity;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerNotify;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerReceive;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so one call shows or hides the whole set.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations (titleText first, footerText
   * last), so a subclass must match this signature by position. Swapping two arguments of the same
   * type, such as two Views, would still compile and bind the wrong divider.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatTextView nameText, TextView emailText,
      View divider, View dividerTop, View dividerBirthday, View dividerCity, View dividerEmail,
      View dividerName, View dividerPhone, View dividerAbout, View dividerReceive,
      View dividerNotify, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      ImageView avatarImage, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, TextView badgeText, ScreenPlaceHolder placeHolder,
      ProgressBar progressBar, AppCompatTextView labelFour, Group groupContent, TextView countText,
      AppCompatTextView labelFive, View dividerFive, AppCompatTextView labelSix, View dividerSix,
      AppCompatTextView labelSeven, AppCompatTextView labelEight, ProgressBar progressBarSecondary,
      View dividerSeven, View dividerEight, TextView footerText) {
    // _localFieldCount goes to ViewDataBinding unchanged; the view fields are assigned only after
    // the super constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerBirthday = dividerBirthday;
    this.dividerCity = dividerCity;
    this.dividerEmail = dividerEmail;
    this.dividerName = dividerName;
    this.dividerPhone = dividerPhone;
    this.dividerAbout = dividerAbout;
    this.dividerReceive = dividerReceive;
    this.dividerNotify = dividerNotify;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.avatarImage = avatarImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.badgeText = badgeText;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.labelFour = labelFour;
    this.groupContent = groupContent;
    this.countText = countText;
    this.labelFive = labelFive;
    this.dividerFive = dividerFive;
    this.labelSix = labelSix;
    this.dividerSix = dividerSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.progressBarSecondary = progressBarSecondary;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.footerText = footerText;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The layout id selects the binding class that is produced, so view must be the root of an
   * inflated fragment_profile for this cast to hold.
   */
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)ViewDataBinding.bind(component, view, R.layout.fragment_profile);
  }
}
