/*
 * Declares what every scan-barcode binding exposes: one public final field per view of
 * R.layout.fragment_scan_barcode, plus a single Product variable. A subclass constructor supplies
 * the concrete views. Every static inflate and bind method funnels into
 * ViewDataBinding.inflateInternal or bind with that layout and casts the result to this type. The
 * fields marked @Nullable are exactly the ones a subclass passes as null.
 * FragmentScanBarcodeBindingImpl passes null for badgeGuideline, cartButton, verticalGuideline and
 * borderTopView, while FragmentScanBarcodeBindingLandImpl passes null for imagePreview,
 * itemGoodsContainer and itemScanBarcode.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import gb.cydatra.R;
import gb.cydatra.domain.model.Product;
import gb.cydatra.ui.feature.cartmini.CartBarNew;
import gb.cydatra.ui.view.CountControlView;

public abstract class FragmentScanBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewEndDate;

  @Nullable
  public final Guideline badgeGuideline;

  @NonNull
  public final CartBarNew cartBar;

  @Nullable
  public final ImageButton cartButton;

  @NonNull
  public final ConstraintLayout containerItemFound;

  @NonNull
  public final LinearLayout containerItemNotFound;

  @NonNull
  public final CountControlView countControl;

  @NonNull
  public final AppCompatCheckBox favoriteCheckBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView cameraNotConnectionImage;

  @Nullable
  public final FrameLayout imagePreview;

  @NonNull
  public final View itemGoodsView;

  @Nullable
  public final ConstraintLayout itemGoodsContainer;

  @Nullable
  public final ConstraintLayout itemScanBarcode;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final View ratingContentView;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView cameraNotConnectionText;

  @NonNull
  public final TextView textViewNotFound;

  @NonNull
  public final TextView scanRulesText;

  @NonNull
  public final TextView ratingText;

  @Nullable
  public final Guideline verticalGuideline;

  @Nullable
  public final View borderTopView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  /**
   * Holds the value last given to setProduct and is the only data this binding renders. Both
   * subclasses read this field directly in executeBindings rather than through getProduct.
   */
  protected Product product;

  protected FragmentScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewEndDate, Guideline badgeGuideline,
      CartBarNew cartBar, ImageButton cartButton, ConstraintLayout containerItemFound,
      LinearLayout containerItemNotFound, CountControlView countControl,
      AppCompatCheckBox favoriteCheckBox, TextView nameText, ImageView productImage,
      ImageView cameraNotConnectionImage, FrameLayout imagePreview, View itemGoodsView,
      ConstraintLayout itemGoodsContainer, ConstraintLayout itemScanBarcode, ImageView starIcon,
      View ratingContentView, TextView oldPriceText, TextView priceText, LinearLayout priceLayout,
      TextView tagText, TextView cameraNotConnectionText, TextView textViewNotFound,
      TextView scanRulesText, TextView ratingText, Guideline verticalGuideline, View borderTopView,
      DecoratedBarcodeView barcodeScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewEndDate = textViewEndDate;
    this.badgeGuideline = badgeGuideline;
    this.cartBar = cartBar;
    this.cartButton = cartButton;
    this.containerItemFound = containerItemFound;
    this.containerItemNotFound = containerItemNotFound;
    this.countControl = countControl;
    this.favoriteCheckBox = favoriteCheckBox;
    this.nameText = nameText;
    this.productImage = productImage;
    this.cameraNotConnectionImage = cameraNotConnectionImage;
    this.imagePreview = imagePreview;
    this.itemGoodsView = itemGoodsView;
    this.itemGoodsContainer = itemGoodsContainer;
    this.itemScanBarcode = itemScanBarcode;
    this.starIcon = starIcon;
    this.ratingContentView = ratingContentView;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.tagText = tagText;
    this.cameraNotConnectionText = cameraNotConnectionText;
    this.textViewNotFound = textViewNotFound;
    this.scanRulesText = scanRulesText;
    this.ratingText = ratingText;
    this.verticalGuideline = verticalGuideline;
    this.borderTopView = borderTopView;
    this.barcodeScanner = barcodeScanner;
  }

  /**
   * Implementations store the value in product, raise the dirty bit and request a rebind. A null
   * product is accepted and is rendered with default values rather than rejected.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns exactly what setProduct last stored, which is null until setProduct is first called.
    return product;
  }

  /**
   * Equivalent to the four-argument overload called with a null component.
   */
  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // result unused; the binding is created without a component
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates R.layout.fragment_scan_barcode and casts the resulting binding to this type. The
   * non-deprecated three-argument overload ends up here with a null component.
   */
  @Deprecated
  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBarcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_barcode, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload with a null
   * component.
   */
  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // result unused; the binding is created without a component
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the returned root is not placed in any
    // container until the caller adds it.
    return ViewDataBinding.<FragmentScanBarcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_barcode, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, by delegating to bind(view, null).
   */
  public static FragmentScanBarcodeBinding bind(@NonNull View view) {
    // result unused; the binding is created without a component
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentScanBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes view together with this layout's id to the base bind and casts the result to this
    // type.
    return (FragmentScanBarcodeBinding)bind(component, view, R.layout.fragment_scan_barcode);
  }
}
