/*
 * Declares the data-binding holder for the item_purchase_history_goods layout. It exposes seven
 * views and one bindable variable, a SaleProduct. The generated subclass fills tvName,
 * tvTotalPrice, tvAmount, tvVendorCode and ivImage from the product; tvTag is only exposed, for
 * callers to set themselves. All inflate and bind overloads pass this layout id to ViewDataBinding
 * and use DataBindingUtil's default component when none is given.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.model.api.response.SaleProduct;

public abstract class ItemPurchaseHistoryGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvVendorCode;

  @NonNull
  public final TextView tvTag;

  /**
   * Written by the subclass's setProduct; getProduct returns it unchanged, null included.
   */
  protected SaleProduct mProduct;

  /**
   * The subclass passes the binding-array slots in this parameter order, so reordering parameters
   * here requires the same change there.
   */
  protected ItemPurchaseHistoryGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, ImageView ivImage, ConstraintLayout container,
      TextView tvTotalPrice, TextView tvAmount, TextView tvVendorCode, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.ivImage = ivImage;
    this.container = container;
    this.tvTotalPrice = tvTotalPrice;
    this.tvAmount = tvAmount;
    this.tvVendorCode = tvVendorCode;
    this.tvTag = tvTag;
  }

  public abstract void setProduct(@Nullable SaleProduct product);

  @Nullable
  public SaleProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemPurchaseHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others supply the default one.
    return ViewDataBinding.<ItemPurchaseHistoryGoodsBinding>inflateInternal(inflater, R.layout.item_purchase_history_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a view group.
    return ViewDataBinding.<ItemPurchaseHistoryGoodsBinding>inflateInternal(inflater, R.layout.item_purchase_history_goods, null, false, component);
  }

  public static ItemPurchaseHistoryGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPurchaseHistoryGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding selects the binding class by layout id; the result is cast to this type.
    return (ItemPurchaseHistoryGoodsBinding)bind(component, view, R.layout.item_purchase_history_goods);
  }
}
