/*
 * Binds the views of the fragment_make_order_success layout into one object of final fields. The
 * inflate overloads build that layout and pass its root to bind, which looks up each view by id
 * and constructs the binding. Most views are required, and a missing one ends bind with a
 * NullPointerException naming its id. The two guidelines and the landscape container may be absent
 * and are then stored as null, so callers must null-check endGuideline, startGuideline and
 * landscapeLayout before use.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

/**
 * Holds references only: it sets no text and registers no listeners, so filling in the order
 * fields is left to the code that owns the binding.
 */
public final class FragmentMakeOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button nextButton;

  /**
   * Null whenever the inflated layout lacks this view, because bind does not require it.
   */
  @Nullable
  public final Guideline endGuideline;

  @Nullable
  public final Guideline startGuideline;

  @NonNull
  public final ImageView orderSuccessImage;

  /**
   * Null when the inflated layout has no layout_land view; the same class binds whichever variant
   * of the layout was inflated, so any use of this field must check it first.
   */
  @Nullable
  public final ConstraintLayout landscapeLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderStatusTitleText;

  @NonNull
  public final TextView orderSumText;

  @NonNull
  public final TextView orderSumTitleText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodTitleText;

  @NonNull
  public final TextView personNameText;

  @NonNull
  public final TextView personNameTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Accepts null only for the three optional views; bind guarantees that the rest are non-null.
   */
  private FragmentMakeOrderSuccessBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button nextButton, @Nullable Guideline endGuideline,
      @Nullable Guideline startGuideline, @NonNull ImageView orderSuccessImage,
      @Nullable ConstraintLayout landscapeLayout, @NonNull ProgressBar pbLoading,
      @NonNull ScrollView scrollView, @NonNull TextView addressText,
      @NonNull TextView addressTitleText, @NonNull TextView orderStatusText,
      @NonNull TextView orderStatusTitleText, @NonNull TextView orderSumText,
      @NonNull TextView orderSumTitleText, @NonNull TextView paymentMethodText,
      @NonNull TextView paymentMethodTitleText, @NonNull TextView personNameText,
      @NonNull TextView personNameTitleText, @NonNull TextView timeText,
      @NonNull TextView timeTitleText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.nextButton = nextButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.orderSuccessImage = orderSuccessImage;
    this.landscapeLayout = landscapeLayout;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.addressText = addressText;
    this.addressTitleText = addressTitleText;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitleText = orderStatusTitleText;
    this.orderSumText = orderSumText;
    this.orderSumTitleText = orderSumTitleText;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTitleText = paymentMethodTitleText;
    this.personNameText = personNameText;
    this.personNameTitleText = personNameTitleText;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
    this.titleText = titleText;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMakeOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other overload chain, attaching is done by addView rather than by the inflater, so
   * bind gets the layout root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMakeOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_make_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeOrderSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent required lookup, which the error path reports.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Guidelines and the landscape layout exist only in some layout variants
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.gl_vertical_end);

      // Like the lookup above it, this leaves id unchanged and has no null check, so a missing
      // view here never leads to the error path.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.gl_vertical_start);

      id = R.id.iv_order_success;
      ImageView orderSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessImage == null) {
        break missingId;
      }

      // A null result is kept and passed to the constructor as it is.
      ConstraintLayout landscapeLayout = ViewBindings.findChildViewById(rootView, R.id.layout_land);

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_order_status_title;
      TextView orderStatusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitleText == null) {
        break missingId;
      }

      id = R.id.tv_order_sum;
      TextView orderSumText = ViewBindings.findChildViewById(rootView, id);
      if (orderSumText == null) {
        break missingId;
      }

      id = R.id.tv_order_sum_title;
      TextView orderSumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderSumTitleText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView paymentMethodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleText == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView personNameText = ViewBindings.findChildViewById(rootView, id);
      if (personNameText == null) {
        break missingId;
      }

      id = R.id.tv_person_name_title;
      TextView personNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (personNameTitleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout variant whose root element is
      // another class fails with a ClassCastException after all lookups pass.
      return new FragmentMakeOrderSuccessBinding((ConstraintLayout) rootView, nextButton, endGuideline, startGuideline, orderSuccessImage, landscapeLayout, pbLoading, scrollView, addressText, addressTitleText, orderStatusText, orderStatusTitleText, orderSumText, orderSumTitleText, paymentMethodText, paymentMethodTitleText, personNameText, personNameTitleText, timeText, timeTitleText, titleText);
    }
    // For example, if tv_order_sum is absent, id still holds R.id.tv_order_sum from its assignment
    // just before the failed lookup, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
