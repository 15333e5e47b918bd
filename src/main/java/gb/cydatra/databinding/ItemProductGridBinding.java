/*
 * Declares the typed holder for the item_product_grid layout: sixteen public view fields, the
 * bound Product, and static inflate and bind entry points fixed to R.layout.item_product_grid. The
 * constructor only stores views that a subclass has already resolved from the layout. The
 * overloads without a component fill in DataBindingUtil's default component and cast what
 * ViewDataBinding returns. Subclasses implement setProduct and choose which views receive product
 * data, including the two radio buttons that show quantities.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.domain.model.Product;
import gb.cydatra.ui.view.CountControlView;

public abstract class ItemProductGridBinding extends ViewDataBinding {
  public final TextView endDateView;

  /**
   * ItemProductGridBindingImpl does not set this view from the product; it is exposed for callers
   * to wire up.
   */
  public final CountControlView countControl;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  public final View divider;

  public final TextView nameView;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final ImageView ratingStarIcon;

  public final LinearLayout llRatingContent;

  public final TextView tvRating;

  public final TextView priceView;

  public final LinearLayout priceLayout;

  /**
   * ItemProductGridBindingImpl sets its text from the product's together value formatted with the
   * unit.
   */
  public final AppCompatRadioButton togetherRadioButton;

  /**
   * ItemProductGridBindingImpl sets its text from the product's quantum value formatted with the
   * unit.
   */
  public final AppCompatRadioButton quantumRadioButton;

  /**
   * Groups the two radio buttons, so checking one unchecks the other.
   */
  public final RadioGroup rgQuantum;

  public final TextView unitView;

  public final TextView tag;

  /**
   * Holds the product last passed to setProduct, or null before the first call.
   */
  protected Product mProduct;

  protected ItemProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endDateView, CountControlView countControl, View divider, TextView nameView,
      ImageView imageView, ConstraintLayout contentLayout, ImageView ratingStarIcon,
      LinearLayout llRatingContent, TextView tvRating, TextView priceView,
      LinearLayout priceLayout, AppCompatRadioButton togetherRadioButton,
      AppCompatRadioButton quantumRadioButton, RadioGroup rgQuantum, TextView unitView,
      TextView tag) {
    // Stores the root and binding component in the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateView = endDateView;
    this.countControl = countControl;
    this.divider = divider;
    this.nameView = nameView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.ratingStarIcon = ratingStarIcon;
    this.llRatingContent = llRatingContent;
    this.tvRating = tvRating;
    this.priceView = priceView;
    this.priceLayout = priceLayout;
    this.togetherRadioButton = togetherRadioButton;
    this.quantumRadioButton = quantumRadioButton;
    this.rgQuantum = rgQuantum;
    this.unitView = unitView;
    this.tag = tag;
  }

  /**
   * Implementations must record the product and request a rebind; no view changes until the
   * binding pass.
   */
  public abstract void setProduct(Product product);

  public Product getProduct() {
    return mProduct;
  }

  public static ItemProductGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_product_grid and casts to this type; with attachToRoot false the view comes
    // back detached.
    return (ItemProductGridBinding)ViewDataBinding.<ItemProductGridBinding>inflateInternal(inflater, R.layout.item_product_grid, root, attachToRoot, component);
  }

  public static ItemProductGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductGridBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means no parent layout params are applied to the root.
    return (ItemProductGridBinding)ViewDataBinding.<ItemProductGridBinding>inflateInternal(inflater, R.layout.item_product_grid, null, false, component);
  }

  public static ItemProductGridBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProductGridBinding bind(View view, Object component) {
    // Binds to a view already inflated from item_product_grid.
    return (ItemProductGridBinding)bind(component, view, R.layout.item_product_grid);
  }
}
