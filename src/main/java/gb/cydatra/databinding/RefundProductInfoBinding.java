/*
 * Declares the binding type for the refund_product_info layout, holding its close image view, with
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. The forms without a component pass null to the component overloads. Those overloads hand
 * R.layout.refund_product_info to ViewDataBinding and get back an instance whose concrete subclass
 * fills closeImage through the protected constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class RefundProductInfoBinding extends ViewDataBinding {
  public final ImageView closeImage;

  protected RefundProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
  }

  public static RefundProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RefundProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.refund_product_info, root, attachToRoot, component);
  }

  public static RefundProductInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RefundProductInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.refund_product_info, null, false, component);
  }

  public static RefundProductInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static RefundProductInfoBinding bind(View view, Object component) {
    // The library's result is cast to this type, so the view must have been inflated from
    // refund_product_info for the cast to hold.
    return (RefundProductInfoBinding)ViewDataBinding.bind(component, view, R.layout.refund_product_info);
  }
}
