/*
 * Declares the typed view references for the goods info screen as a data-binding class and leaves
 * the binding behaviour, such as dirty tracking and rebinding, to a concrete subclass. The static
 * inflate overloads inflate R.layout.fragment_goods_info through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. In both cases the data-binding
 * library creates the concrete class registered for that layout and returns it cast to this type.
 * The protected constructor assigns every field once, with the views the subclass has located. Two
 * fields hold nested bindings for included layouts rather than plain views.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.ui.view.CountControlExpandedView;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.ViewPagerCustomDuration;

/**
 * Abstract because it only holds the fields; the subclass shown supplies invalidateAll,
 * executeBindings and the other ViewDataBinding hooks.
 */
public abstract class FragmentGoodsInfoBinding extends ViewDataBinding {
  @Nullable
  public final TextView amountInPackageLabel;

  @NonNull
  public final TextView amountInPackageTextView;

  @NonNull
  public final TextView bottomTag;

  @Nullable
  public final TextView brandLabel;

  @NonNull
  public final TextView brandTextView;

  @NonNull
  public final MaterialTextView btnShowQrCode;

  @NonNull
  public final NestedScrollView content;

  @Nullable
  public final TextView countUnitLabel;

  @NonNull
  public final TextView countUnitTextView;

  @NonNull
  public final CountControlExpandedView countView;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView countryTextView;

  @Nullable
  public final View divider;

  @NonNull
  public final TextView expireInLabel;

  @NonNull
  public final TextView expireInTextView;

  @NonNull
  public final AppCompatCheckBox favoriteCheckbox;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final ViewPagerCustomDuration galleryViewPager;

  @NonNull
  public final TextView giftMore;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivRatingArrow;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llRatingsCount;

  @NonNull
  public final LinearLayout llRatingsInfo;

  @NonNull
  public final TextView manufacturerLabel;

  @NonNull
  public final TextView manufacturerTextView;

  @Nullable
  public final TextView minValueLabel;

  @NonNull
  public final TextView minValueTextView;

  /**
   * Nested binding for the included nutrients layout, which exposes that layout's own views
   * through a separate object.
   */
  @NonNull
  public final LayoutGoodsNutrientsBinding nutrientsBinding;

  @NonNull
  public final TextView oldPrice;

  @Nullable
  public final ProgressBar pbLoading;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final Group priceGroup;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be called on it without
   * a cast.
   */
  @NonNull
  public final View progress;

  /**
   * Nested binding for the included ratings layout.
   */
  @NonNull
  public final LayoutRatingsBinding ratingsBinding;

  @NonNull
  public final AppCompatRadioButton rbLeft;

  @NonNull
  public final BaseRatingBar rbRatingStars;

  @NonNull
  public final AppCompatRadioButton rbRight;

  @NonNull
  public final RadioGroup rgQuantum;

  @NonNull
  public final RecyclerView rvGoodInfo;

  @NonNull
  public final RecyclerView rvGoodInfoLarge;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView topTag;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNutrientsTitle;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvSpacer;

  @NonNull
  public final TextView vendorCode;

  @Nullable
  public final View viewSpacer;

  /**
   * The arguments are positional and follow the alphabetical order of the field names, and a
   * subclass must pass them in exactly this order. Many of them share the type TextView, so
   * inserting or reordering a parameter would assign views to the wrong fields without any compile
   * error. _localFieldCount sizes the superclass's table of observed local fields; the subclass
   * shown passes 0.
   */
  protected FragmentGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountInPackageLabel, TextView amountInPackageTextView, TextView bottomTag,
      TextView brandLabel, TextView brandTextView, MaterialTextView btnShowQrCode,
      NestedScrollView content, TextView countUnitLabel, TextView countUnitTextView,
      CountControlExpandedView countView, TextView countryLabel, TextView countryTextView,
      View divider, TextView expireInLabel, TextView expireInTextView,
      AppCompatCheckBox favoriteCheckbox, LinearLayout gallery,
      ViewPagerCustomDuration galleryViewPager, TextView giftMore, LinearLayout indicator,
      ImageView ivRatingArrow, LinearLayout llGoodsInfo, LinearLayout llRatingsCount,
      LinearLayout llRatingsInfo, TextView manufacturerLabel, TextView manufacturerTextView,
      TextView minValueLabel, TextView minValueTextView, LayoutGoodsNutrientsBinding nutrientsBinding,
      TextView oldPrice, ProgressBar pbLoading, ScreenPlaceHolder placeHolder, TextView price,
      TextView priceDesc, Group priceGroup, View progress, LayoutRatingsBinding ratingsBinding,
      AppCompatRadioButton rbLeft, BaseRatingBar rbRatingStars, AppCompatRadioButton rbRight,
      RadioGroup rgQuantum, RecyclerView rvGoodInfo, RecyclerView rvGoodInfoLarge,
      RecyclerView rvTags, TextView topTag, AppCompatTextView tvName, TextView tvNutrientsTitle,
      TextView tvRatingAverage, TextView tvRatingCount, TextView tvSpacer, TextView vendorCode,
      View viewSpacer) {
    // The superclass keeps _root as the binding's root view, which getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInPackageLabel = amountInPackageLabel;
    this.amountInPackageTextView = amountInPackageTextView;
    this.bottomTag = bottomTag;
    this.brandLabel = brandLabel;
    this.brandTextView = brandTextView;
    this.btnShowQrCode = btnShowQrCode;
    this.content = content;
    this.countUnitLabel = countUnitLabel;
    this.countUnitTextView = countUnitTextView;
    this.countView = countView;
    this.countryLabel = countryLabel;
    this.countryTextView = countryTextView;
    this.divider = divider;
    this.expireInLabel = expireInLabel;
    this.expireInTextView = expireInTextView;
    this.favoriteCheckbox = favoriteCheckbox;
    this.gallery = gallery;
    this.galleryViewPager = galleryViewPager;
    this.giftMore = giftMore;
    this.indicator = indicator;
    this.ivRatingArrow = ivRatingArrow;
    this.llGoodsInfo = llGoodsInfo;
    this.llRatingsCount = llRatingsCount;
    this.llRatingsInfo = llRatingsInfo;
    this.manufacturerLabel = manufacturerLabel;
    this.manufacturerTextView = manufacturerTextView;
    this.minValueLabel = minValueLabel;
    this.minValueTextView = minValueTextView;
    this.nutrientsBinding = nutrientsBinding;
    this.oldPrice = oldPrice;
    this.pbLoading = pbLoading;
    this.placeHolder = placeHolder;
    this.price = price;
    this.priceDesc = priceDesc;
    this.priceGroup = priceGroup;
    this.progress = progress;
    this.ratingsBinding = ratingsBinding;
    this.rbLeft = rbLeft;
    this.rbRatingStars = rbRatingStars;
    this.rbRight = rbRight;
    this.rgQuantum = rgQuantum;
    this.rvGoodInfo = rvGoodInfo;
    this.rvGoodInfoLarge = rvGoodInfoLarge;
    this.rvTags = rvTags;
    this.topTag = topTag;
    this.tvName = tvName;
    this.tvNutrientsTitle = tvNutrientsTitle;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingCount = tvRatingCount;
    this.tvSpacer = tvSpacer;
    this.vendorCode = vendorCode;
    this.viewSpacer = viewSpacer;
  }

  /**
   * The non-deprecated entry point; it delegates to the four-argument form with a null component.
   */
  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding the library creates for that layout. component is given to that
    // binding as its DataBindingComponent.
    return ViewDataBinding.inflateInternal(inflater, gb.cydatra.R.layout.fragment_goods_info,
        root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent: the root is never attached, and its layout_
    // attributes have no container to resolve against.
    return ViewDataBinding.inflateInternal(inflater, gb.cydatra.R.layout.fragment_goods_info,
        null, false, component);
  }

  public static FragmentGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_goods_info layout. The library looks up the
    // binding class by that layout id, and the result is cast to this type.
    return (FragmentGoodsInfoBinding) ViewDataBinding.bind(component, view,
        gb.cydatra.R.layout.fragment_goods_info);
  }

  /**
   * Short form that passes no component.
   */
  public static FragmentGoodsInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
