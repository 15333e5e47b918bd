/*
 * Declares the typed view fields and the Delivery variable for the delivery bottom sheet layout,
 * and leaves setDelivery to the concrete subclasses. Every inflate and bind overload passes the
 * delivery_bottom_sheet layout to the data binding library. The library picks the concrete
 * implementation for the current configuration, and that implementation fills these fields through
 * the protected constructor. Callers hand over a Delivery with setDelivery, and the subclass
 * writes its values into the views on a later binding pass.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.ui.view.RoundedImageView;

public abstract class DeliveryBottomSheetBinding extends ViewDataBinding {
  /**
   * Nullable because one implementation passes null here while the other supplies a real view;
   * check it before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final Button goodsInOrder;

  @NonNull
  public final TextView sellerContact;

  @NonNull
  public final LinearLayout sellerInfo;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView sendReview;

  /**
   * Holds the last value given to setDelivery. Subclasses read it when writing the views, and it
   * stays null until a value is set.
   */
  protected Delivery mDelivery;

  protected DeliveryBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button goodsInOrder, TextView sellerContact, LinearLayout sellerInfo,
      TextView fullName, TextView phone, RoundedImageView avatar, TextView description,
      TextView sendReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.goodsInOrder = goodsInOrder;
    this.sellerContact = sellerContact;
    this.sellerInfo = sellerInfo;
    this.fullName = fullName;
    this.phone = phone;
    this.avatar = avatar;
    this.description = description;
    this.sendReview = sendReview;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass, not during this call.
   */
  public abstract void setDelivery(@Nullable Delivery delivery);

  @Nullable
  public Delivery getDelivery() {
    return mDelivery;
  }

  @NonNull
  public static DeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryBottomSheetBinding>inflateInternal(inflater, gb.cydatra.R.layout.delivery_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryBottomSheetBinding>inflateInternal(inflater, gb.cydatra.R.layout.delivery_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from delivery_bottom_sheet, using the default component.
   */
  public static DeliveryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeliveryBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching implementation, and the result is cast
    // back to this type.
    return (DeliveryBottomSheetBinding)bind(component, view, gb.cydatra.R.layout.delivery_bottom_sheet);
  }
}
