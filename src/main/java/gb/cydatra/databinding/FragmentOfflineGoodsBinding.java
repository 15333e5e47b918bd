/*
 * Declares the typed view fields for the fragment_offline_goods data-binding layout and the static
 * factories that create it. Every inflate and bind path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the result is returned as this type. The overloads
 * without a component argument pass null for it.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import gb.cydatra.R;

/**
 * Abstract, so instances come only from the factories below; its fields are set once by the
 * constructor and never reassigned.
 */
public abstract class FragmentOfflineGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LinearLayout emptyResult;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final RecyclerView goodsList;

  /**
   * _bindingComponent, _root and _localFieldCount are passed unchanged to ViewDataBinding, while
   * subclasses supply the four view references.
   */
  protected FragmentOfflineGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyListText, LinearLayout emptyResult, LottieAnimationView progressView,
      RecyclerView goodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListText = emptyListText;
    this.emptyResult = emptyResult;
    this.progressView = progressView;
    this.goodsList = goodsList;
  }

  public static FragmentOfflineGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentOfflineGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Unlike the view binding classes above, attaching here is left to the inflater through
    // attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline_goods, root, attachToRoot, component);
  }

  public static FragmentOfflineGoodsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentOfflineGoodsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline_goods, null, false, component);
  }

  public static FragmentOfflineGoodsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentOfflineGoodsBinding bind(View view, Object component) {
    // The cast assumes that the binding ViewDataBinding.bind creates for this layout id is a
    // FragmentOfflineGoodsBinding, otherwise a ClassCastException follows.
    return (FragmentOfflineGoodsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_offline_goods);
  }
}
