/*
 * Describes the data-bound item_order_product layout. It holds typed references to six views and
 * two protected variable fields, selected and orderProduct, whose abstract setters a concrete
 * subclass must supply. The short static overloads call DataBindingUtil.getDefaultComponent and
 * delegate with a null component. The component-taking overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

import gb.cydatra.R;
import gb.cydatra.model.database.dbo.OrderProduct;

public abstract class ItemOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView vendorCodeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView nomenclatureView;

  /**
   * Typed only as View, so callers cannot rely on any subclass's methods without a cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView priceView;

  /**
   * Protected, so subclasses can read and write it directly; it starts as false.
   */
  protected boolean mSelected;

  /**
   * Protected and nullable. It starts as null until a value is stored, and setOrderProduct accepts
   * null.
   */
  protected OrderProduct mOrderProduct;

  /**
   * Receives the six views from a subclass that has already located them; each field is final once
   * assigned.
   */
  protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vendorCodeView, TextView countView, LinearLayout details, TextView nomenclatureView, View container,
      TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vendorCodeView = vendorCodeView;
    this.countView = countView;
    this.details = details;
    this.nomenclatureView = nomenclatureView;
    this.container = container;
    this.priceView = priceView;
  }

  /**
   * Abstract: the subclass decides how the selected state is stored and reflected in the views.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setOrderProduct(@Nullable OrderProduct orderProduct);

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on; root and attachToRoot decide parent and attachment as in a
    // normal inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the result always describe item_order_product.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root view wherever it belongs.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  public static ItemOrderProductBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this layout's abstract type, so callers reach
    // the setters through it.
    return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
  }
}
