/*
 * Declares the shared shape of the bindings for the item_seller layout: public references to the
 * seller card's views, plus a bindable SellerDTO kept in mSeller. Concrete subclasses fill these
 * fields from the inflated views and implement setSeller. The static inflate and bind methods go
 * through the data binding library, which returns the concrete subclass it maps to
 * R.layout.item_seller. The overloads without a component argument pass a null component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;
import gb.cydatra.model.dto.SellerDTO;
import gb.cydatra.ui.view.RoundedImageView;

public abstract class ItemSellerBinding extends ViewDataBinding {
  /**
   * Marked nullable because ItemSellerBindingImpl passes null here; only ItemSellerBindingLandImpl
   * supplies a view.
   */
  @Nullable
  public final LinearLayout daysContainer;

  @NonNull
  public final TextView fridayView;

  @NonNull
  public final TextView mondayView;

  /**
   * Null in ItemSellerBindingImpl, which keeps its rating bar in a private field instead. Code
   * that only knows this base type must check for null before using it.
   */
  @Nullable
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView saturdayView;

  @NonNull
  public final TextView sellerContact;

  @NonNull
  public final TextView description;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sellerPhone;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView sendReview;

  @NonNull
  public final TextView sundayView;

  @NonNull
  public final TextView thursdayView;

  @NonNull
  public final TextView tuesdayView;

  @NonNull
  public final TextView wednesdayView;

  /**
   * The current seller, written by setSeller in the subclasses and read by their executeBindings.
   */
  @Bindable
  protected SellerDTO mSeller;

  /**
   * Subclasses pass the views in exactly this parameter order. Both subclasses shown pass 0 for
   * _localFieldCount, meaning no observable fields are tracked.
   */
  protected ItemSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout daysContainer, TextView fridayView, TextView mondayView,
      BaseRatingBar ratingBar, TextView saturdayView, TextView sellerContact, TextView description,
      View separator, TextView name, TextView sellerPhone, RoundedImageView avatar, TextView sendReview,
      TextView sundayView, TextView thursdayView, TextView tuesdayView, TextView wednesdayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysContainer = daysContainer;
    this.fridayView = fridayView;
    this.mondayView = mondayView;
    this.ratingBar = ratingBar;
    this.saturdayView = saturdayView;
    this.sellerContact = sellerContact;
    this.description = description;
    this.separator = separator;
    this.name = name;
    this.sellerPhone = sellerPhone;
    this.avatar = avatar;
    this.sendReview = sendReview;
    this.sundayView = sundayView;
    this.thursdayView = thursdayView;
    this.tuesdayView = tuesdayView;
    this.wednesdayView = wednesdayView;
  }

  /**
   * Implementations store the seller and set a dirty bit, so the views are refreshed on the next
   * binding pass.
   */
  public abstract void setSeller(@Nullable SellerDTO seller);

  @NonNull
  public static ItemSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_seller and builds its binding in one step. root supplies the parent
    // for layout params and is attached to only when attachToRoot is true.
    return ViewDataBinding.<ItemSellerBinding>inflateInternal(inflater, R.layout.item_seller, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSellerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so nothing is attached.
    return ViewDataBinding.<ItemSellerBinding>inflateInternal(inflater, R.layout.item_seller, null, false, component);
  }

  public static ItemSellerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemSellerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the library returning an
    // ItemSellerBinding for this layout id.
    return (ItemSellerBinding)bind(component, view, R.layout.item_seller);
  }
}
