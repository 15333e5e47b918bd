/*
 * Declares the typed holder for the item_product layout: fourteen public view fields, the bound
 * Product, and static inflate and bind entry points fixed to R.layout.item_product. The
 * constructor receives every view already resolved by a subclass and only stores it; nothing here
 * reads the product. The overloads without a component fill in DataBindingUtil's default component
 * before casting the result of ViewDataBinding's inflateInternal or bind. Subclasses implement
 * setProduct and decide which of these views get product data.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.domain.model.Product;
import gb.cydatra.ui.view.CountControlView;

public abstract class ItemProductBinding extends ViewDataBinding {
  /**
   * ItemProductBindingImpl hides this view with GONE when the product's end date is empty.
   */
  public final TextView endDateView;

  /**
   * ItemProductBindingImpl never writes product data into it; it is public so callers can wire it
   * up.
   */
  public final CountControlView countControl;

  public final AppCompatCheckBox favoriteCheckBox;

  public final TextView nameView;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final ImageView ratingStarIcon;

  public final LinearLayout llRatingContent;

  public final TextView ratingView;

  public final TextView priceView;

  public final LinearLayout priceLayout;

  /**
   * Filled from the slot that ItemProductBindingImpl maps to R.id.tag; no product value is bound
   * to it there.
   */
  public final TextView tag;

  public final TextView discountView;

  public final TextView vendorCodeView;

  /**
   * Holds the product last passed to setProduct; it is null until then, and ItemProductBindingImpl
   * binds empty values for null.
   */
  protected Product mProduct;

  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endDateView, CountControlView countControl, AppCompatCheckBox favoriteCheckBox,
      TextView nameView, ImageView imageView, ConstraintLayout contentLayout, ImageView ratingStarIcon,
      LinearLayout llRatingContent, TextView ratingView, TextView priceView,
      LinearLayout priceLayout, TextView tag, TextView discountView,
      TextView vendorCodeView) {
    // The base class records the root and binding component; the local field count tells it how
    // many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateView = endDateView;
    this.countControl = countControl;
    this.favoriteCheckBox = favoriteCheckBox;
    this.nameView = nameView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.ratingStarIcon = ratingStarIcon;
    this.llRatingContent = llRatingContent;
    this.ratingView = ratingView;
    this.priceView = priceView;
    this.priceLayout = priceLayout;
    this.tag = tag;
    this.discountView = discountView;
    this.vendorCodeView = vendorCodeView;
  }

  /**
   * Implementations store the product and ask for a rebind; the views change only on the later
   * binding pass.
   */
  public abstract void setProduct(Product product);

  public Product getProduct() {
    return mProduct;
  }

  /**
   * Inflates item_product under root; with attachToRoot false, root supplies only layout params
   * and the view is returned detached.
   */
  public static ItemProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemProductBinding)ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  public static ItemProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent here means the returned root has no parent layout params.
    return (ItemProductBinding)ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  public static ItemProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProductBinding bind(View view, Object component) {
    // Binds an existing item_product view instead of inflating a new one.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
