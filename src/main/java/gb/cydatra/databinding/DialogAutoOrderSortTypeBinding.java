/*
 * Exposes the four sort-option text views and their LinearLayout container from the auto-order
 * sort dialog layout as public final fields. No data variables are declared, so callers work with
 * these views only through the fields. The inflate and bind overloads hand the
 * dialog_auto_order_sort_type layout to the data binding library. The library creates the
 * implementation and fills the fields through the protected constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAutoOrderSortTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderByName;

  @NonNull
  public final TextView orderByPriceAsc;

  @NonNull
  public final TextView orderByPriceDesc;

  @NonNull
  public final TextView orderBySale;

  @NonNull
  public final LinearLayout container;

  protected DialogAutoOrderSortTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderByName, TextView orderByPriceAsc, TextView orderByPriceDesc,
      TextView orderBySale, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderByName = orderByName;
    this.orderByPriceAsc = orderByPriceAsc;
    this.orderByPriceDesc = orderByPriceDesc;
    this.orderBySale = orderBySale;
    this.container = container;
  }

  @NonNull
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<DialogAutoOrderSortTypeBinding>inflateInternal(inflater, gb.cydatra.R.layout.dialog_auto_order_sort_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, without a parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned binding's root view to a hierarchy itself.
    return ViewDataBinding.<DialogAutoOrderSortTypeBinding>inflateInternal(inflater, gb.cydatra.R.layout.dialog_auto_order_sort_type, null, false, component);
  }

  public static DialogAutoOrderSortTypeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds with a null component; the view must have been inflated from
    // dialog_auto_order_sort_type.
    return bind(view, null);
  }

  public static DialogAutoOrderSortTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation inside the library, and the result is cast back to
    // this type.
    return (DialogAutoOrderSortTypeBinding)bind(component, view, gb.cydatra.R.layout.dialog_auto_order_sort_type);
  }
}
