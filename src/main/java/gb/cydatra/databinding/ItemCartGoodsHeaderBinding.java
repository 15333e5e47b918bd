/*
 * Declares the data-binding base type for the item_cart_goods_header layout: a root
 * ConstraintLayout and a title text view, both set through the constructor. Its static inflate and
 * bind overloads all end in ViewDataBinding helpers given the item_cart_goods_header layout ID.
 * Each casts the helper's result to this type.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCartGoodsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  protected ItemCartGoodsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded, and the overload below is then called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Though marked deprecated, this overload is the one the non-deprecated three-argument inflate
    // routes to.
    return (ItemCartGoodsHeaderBinding) ViewDataBinding.inflateInternal(inflater, gb.cydatra.R.layout.item_cart_goods_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCartGoodsHeaderBinding) ViewDataBinding.inflateInternal(inflater, gb.cydatra.R.layout.item_cart_goods_header, null, false, component);
  }

  public static ItemCartGoodsHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemCartGoodsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's bind with the header layout ID and casts the result to
    // this type.
    return (ItemCartGoodsHeaderBinding)bind(component, view, gb.cydatra.R.layout.item_cart_goods_header);
  }
}
