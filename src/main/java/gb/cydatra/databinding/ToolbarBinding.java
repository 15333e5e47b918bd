/*
 * Declares typed references to every view of the toolbar layout as an abstract data-binding base,
 * and a subclass supplies each view from its own layout variant. The static inflate and bind
 * methods hand off to ViewDataBinding, which returns whichever subclass belongs to the layout that
 * was inflated, so callers only deal with this type. The non-deprecated entry points first call
 * DataBindingUtil.getDefaultComponent(). They then forward to a deprecated overload with a null
 * component, so no binding component reaches a subclass through them.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addToCart;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Although marked NonNull, this field is set to null by the landscape subclass. Code that runs
   * in both orientations has to check it before use.
   */
  @NonNull
  public final Barrier barrierRightIcons;

  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final ImageView clearCart;

  @NonNull
  public final Group groupDesc;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final View groupTitleClick;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDeliveryAction;

  @NonNull
  public final ImageView ivDeliveryType;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivRightLogo;

  @NonNull
  public final ConstraintLayout layoutDelivery;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoName;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final ImageView navigationImage;

  /**
   * This is the view with id root inside the layout. It is not what getRoot() returns, which is
   * the View handed to the constructor; both subclasses store appBar from slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDeliveryType;

  @NonNull
  public final SearchView searchView;

  /**
   * The three numbered shimmer containers come from slots 1 to 3 of the subclasses' binding
   * arrays, while shimmerLoadingImage is mapped by its id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoadingThird;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingSecond;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingFirst;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final View viewToolbarShadow;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and both subclasses
   * pass 0. The view arguments follow the field order and are stored exactly as given, with no
   * null checks, which is how a null barrier reaches barrierRightIcons.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToCart, AppBarLayout appBar, Barrier barrierRightIcons,
      ConstraintLayout clDelivery, ImageView clearCart, Group groupDesc, Group groupTitle,
      View groupTitleClick, ImageView ivAction, ImageView ivDeliveryAction,
      ImageView ivDeliveryType, ImageView ivDesc, ImageView ivLeftIcon,
      AppCompatImageView ivRightLogo, ConstraintLayout layoutDelivery, LinearLayout llSchedule,
      ImageView logo, ImageView logoName, FrameLayout navigation, ImageView navigationImage,
      ConstraintLayout root, RecyclerView rvDeliveryType, SearchView searchView,
      ShimmerFrameLayout shimmerLoadingThird, ShimmerFrameLayout shimmerLoadingImage,
      ShimmerFrameLayout shimmerLoadingSecond, ShimmerFrameLayout shimmerLoadingFirst,
      TextView subtitle, TextView title, Toolbar toolbar, TextView tvAddress, TextView tvDesc,
      TextView tvSchedule, TextView tvTitleAddress, View viewToolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCart = addToCart;
    this.appBar = appBar;
    this.barrierRightIcons = barrierRightIcons;
    this.clDelivery = clDelivery;
    this.clearCart = clearCart;
    this.groupDesc = groupDesc;
    this.groupTitle = groupTitle;
    this.groupTitleClick = groupTitleClick;
    this.ivAction = ivAction;
    this.ivDeliveryAction = ivDeliveryAction;
    this.ivDeliveryType = ivDeliveryType;
    this.ivDesc = ivDesc;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightLogo = ivRightLogo;
    this.layoutDelivery = layoutDelivery;
    this.llSchedule = llSchedule;
    this.logo = logo;
    this.logoName = logoName;
    this.navigation = navigation;
    this.navigationImage = navigationImage;
    this.root = root;
    this.rvDeliveryType = rvDeliveryType;
    this.searchView = searchView;
    this.shimmerLoadingThird = shimmerLoadingThird;
    this.shimmerLoadingImage = shimmerLoadingImage;
    this.shimmerLoadingSecond = shimmerLoadingSecond;
    this.shimmerLoadingFirst = shimmerLoadingFirst;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvSchedule = tvSchedule;
    this.tvTitleAddress = tvTitleAddress;
    this.viewToolbarShadow = viewToolbarShadow;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before the deprecated overload is called with a null component. The other
    // non-deprecated entry points make the same call first.
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true and a non-null root, the layout is added to root before binding. The
    // result is the subclass for whichever layout variant was inflated.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.toolbar and casts the binding built for it to this type.
    // This works because both subclasses extend ToolbarBinding; the component is passed on
    // unchanged.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, gb.cydatra.R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with the parent and attach arguments fixed to null and
    // false.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, gb.cydatra.R.layout.toolbar, null, false, component);
  }

  /**
   * Passes a null component, after the same DataBindingUtil.getDefaultComponent() call as the inflate overloads.
   */
  public static ToolbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for a view already inflated from the
    // toolbar layout, identified by its layout id. The result is cast to this abstract type.
    return (ToolbarBinding)bind(component, view, gb.cydatra.R.layout.toolbar);
  }
}
