/*
 * Holds typed references to the views of the order checkout layout, and offers static entry points
 * that either inflate that layout or wrap a root that is already inflated. The protected
 * constructor assigns each public field once, from views that a subclass pulls out of the inflated
 * hierarchy, so the fields depend on the subclass passing arguments in exactly the parameter
 * order. The inflate and bind overloads without a component argument pass null to the overloads
 * that take one. Those overloads hand the layout resource to ViewDataBinding and cast the result
 * back to this type. Because the class is abstract, any object these calls return is an instance
 * of one of its subclasses.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.ui.view.FixedTextInputEditText;

public abstract class FragmentOrderCheckoutBinding extends ViewDataBinding {
  public final ImageView analogInfoImage;

  public final TextView applyPromo;

  public final Button btnPerform;

  public final AppCompatCheckBox checkboxAnotherPerson;

  public final FixedTextInputEditText comment;

  public final TextInputLayout commentLayout;

  public final ConstraintLayout containerTotal;

  public final AppCompatCheckBox deliveryAnalog;

  public final TextView deliveryInfo;

  public final ConstraintLayout deliveryInfoLayout;

  /**
   * Both subclasses fill this from slot 1 of their bindings array, which neither subclass's id
   * table lists.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final TextView deliveryTotal;

  public final TextView deliveryTotalTitle;

  public final View dividerComment;

  public final View dividerPromo;

  public final TextView economySize;

  public final TextView economySizeTitle;

  public final FixedTextInputEditText etPersonName;

  public final FixedTextInputEditText etPersonPhone;

  /**
   * FragmentOrderCheckoutBindingImpl passes null for this parameter, so this field is null there.
   * FragmentOrderCheckoutBindingLandImpl fills it, so check for null before use.
   */
  public final Guideline glVerticalEnd;

  /**
   * Null when built by FragmentOrderCheckoutBindingImpl, which has no table entry for this
   * guideline. FragmentOrderCheckoutBindingLandImpl fills it from slot 3.
   */
  public final Guideline glVerticalStart;

  /**
   * Null when built by FragmentOrderCheckoutBindingImpl, whose id table has no group_analog entry.
   * FragmentOrderCheckoutBindingLandImpl fills it from slot 22.
   */
  public final Group groupAnalog;

  public final Group groupAnotherPerson;

  public final Group groupGift;

  public final TextView howDoOrder;

  public final ImageView ivFastDelivery;

  public final ImageView ivGift;

  public final ImageView ivLocation;

  public final ImageView ivPaymentMethod;

  public final ImageView ivTime;

  public final TextView orderTotal;

  public final TextView orderTotalTitle;

  public final View paymentMethodDivider;

  public final ProgressBar pbLoading;

  public final View personNameDivider;

  public final View personPhoneDivider;

  public final FixedTextInputEditText promoCode;

  public final TextInputLayout promoCodeLayout;

  public final TextView promoMessage;

  public final ProgressBar promoProgress;

  public final TextView promoSize;

  public final TextView promoSizeTitle;

  public final ScrollView scrollView;

  public final TextInputLayout tilPersonName;

  public final TextInputLayout tilPersonPhone;

  public final TextView total;

  public final TextView totalTitle;

  public final TextView tvAnalogDescription;

  public final TextView tvDeliveryAddress;

  public final TextView tvDeliveryTime;

  public final TextView tvDeliveryTitle;

  public final TextView tvEdit;

  public final TextView tvGiftDesc;

  public final TextView tvPaymentMethod;

  public final TextView tvPaymentMethodError;

  public final TextView tvPaymentMethodTitle;

  public final TextView tvPersonNameError;

  public final TextView tvPersonPhoneError;

  public final Guideline verticalGuideline;

  public final View viewBorderTop;

  public final View viewEdit;

  /**
   * Many neighbouring parameters share a type, such as TextView or View. A subclass that swaps two
   * of them still compiles but wires the wrong view into each field, so the argument order is the
   * real contract. Both subclasses shown pass 0 for _localFieldCount, so no observable fields are
   * watched.
   */
  protected FragmentOrderCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView analogInfoImage, TextView applyPromo, Button btnPerform,
      AppCompatCheckBox checkboxAnotherPerson, FixedTextInputEditText comment,
      TextInputLayout commentLayout, ConstraintLayout containerTotal,
      AppCompatCheckBox deliveryAnalog, TextView deliveryInfo, ConstraintLayout deliveryInfoLayout,
      ShimmerFrameLayout shimmerLayout, TextView deliveryTotal, TextView deliveryTotalTitle,
      View dividerComment, View dividerPromo, TextView economySize, TextView economySizeTitle,
      FixedTextInputEditText etPersonName, FixedTextInputEditText etPersonPhone,
      Guideline glVerticalEnd, Guideline glVerticalStart, Group groupAnalog,
      Group groupAnotherPerson, Group groupGift, TextView howDoOrder, ImageView ivFastDelivery,
      ImageView ivGift, ImageView ivLocation, ImageView ivPaymentMethod, ImageView ivTime,
      TextView orderTotal, TextView orderTotalTitle, View paymentMethodDivider, ProgressBar pbLoading,
      View personNameDivider, View personPhoneDivider, FixedTextInputEditText promoCode,
      TextInputLayout promoCodeLayout, TextView promoMessage, ProgressBar promoProgress,
      TextView promoSize, TextView promoSizeTitle, ScrollView scrollView, TextInputLayout tilPersonName,
      TextInputLayout tilPersonPhone, TextView total, TextView totalTitle, TextView tvAnalogDescription,
      TextView tvDeliveryAddress, TextView tvDeliveryTime, TextView tvDeliveryTitle, TextView tvEdit,
      TextView tvGiftDesc, TextView tvPaymentMethod, TextView tvPaymentMethodError,
      TextView tvPaymentMethodTitle, TextView tvPersonNameError, TextView tvPersonPhoneError,
      Guideline verticalGuideline, View viewBorderTop, View viewEdit) {
    // Hands the component, the root and the count of watched fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.analogInfoImage = analogInfoImage;
    this.applyPromo = applyPromo;
    this.btnPerform = btnPerform;
    this.checkboxAnotherPerson = checkboxAnotherPerson;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.containerTotal = containerTotal;
    this.deliveryAnalog = deliveryAnalog;
    this.deliveryInfo = deliveryInfo;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.shimmerLayout = shimmerLayout;
    this.deliveryTotal = deliveryTotal;
    this.deliveryTotalTitle = deliveryTotalTitle;
    this.dividerComment = dividerComment;
    this.dividerPromo = dividerPromo;
    this.economySize = economySize;
    this.economySizeTitle = economySizeTitle;
    this.etPersonName = etPersonName;
    this.etPersonPhone = etPersonPhone;
    this.glVerticalEnd = glVerticalEnd;
    this.glVerticalStart = glVerticalStart;
    this.groupAnalog = groupAnalog;
    this.groupAnotherPerson = groupAnotherPerson;
    this.groupGift = groupGift;
    this.howDoOrder = howDoOrder;
    this.ivFastDelivery = ivFastDelivery;
    this.ivGift = ivGift;
    this.ivLocation = ivLocation;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivTime = ivTime;
    this.orderTotal = orderTotal;
    this.orderTotalTitle = orderTotalTitle;
    this.paymentMethodDivider = paymentMethodDivider;
    this.pbLoading = pbLoading;
    this.personNameDivider = personNameDivider;
    this.personPhoneDivider = personPhoneDivider;
    this.promoCode = promoCode;
    this.promoCodeLayout = promoCodeLayout;
    this.promoMessage = promoMessage;
    this.promoProgress = promoProgress;
    this.promoSize = promoSize;
    this.promoSizeTitle = promoSizeTitle;
    this.scrollView = scrollView;
    this.tilPersonName = tilPersonName;
    this.tilPersonPhone = tilPersonPhone;
    this.total = total;
    this.totalTitle = totalTitle;
    this.tvAnalogDescription = tvAnalogDescription;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvEdit = tvEdit;
    this.tvGiftDesc = tvGiftDesc;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodError = tvPaymentMethodError;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPersonNameError = tvPersonNameError;
    this.tvPersonPhoneError = tvPersonPhoneError;
    this.verticalGuideline = verticalGuideline;
    this.viewBorderTop = viewBorderTop;
    this.viewEdit = viewEdit;
  }

  /**
   * Follows the usual LayoutInflater rules. When attachToParent is true, the new root is added to
   * parent. When parent is null, no layout params from a parent are applied to the root.
   */
  public static FragmentOrderCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the component-taking overload, so both routes inflate through the same
    // inflateInternal call.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Keeps the path for callers that supply a component. The cast assumes ViewDataBinding maps
   * fragment_order_checkout to a subclass of this class; otherwise it throws ClassCastException.
   */
  @Deprecated
  public static FragmentOrderCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentOrderCheckoutBinding) ViewDataBinding.inflateInternal(inflater, gb.cydatra.R.layout.fragment_order_checkout, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  public static FragmentOrderCheckoutBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentOrderCheckoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent together with false means the root comes back detached, with no parent
    // layout params.
    return (FragmentOrderCheckoutBinding) ViewDataBinding.inflateInternal(inflater, gb.cydatra.R.layout.fragment_order_checkout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_order_checkout; the view is expected to
   * be that layout's root.
   */
  public static FragmentOrderCheckoutBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentOrderCheckoutBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id the view
    // is expected to come from.
    return (FragmentOrderCheckoutBinding) ViewDataBinding.bind(component, view, gb.cydatra.R.layout.fragment_order_checkout);
  }
}
