/*
 * Declares typed handles for the home layout's views, plus the static ways to get them. The
 * inflate overloads let ViewDataBinding inflate activity_home and return the concrete subclass for
 * the current layout variant. The bind overloads attach a binding to a root that is already
 * inflated. The overloads without a component call getDefaultComponent, ignore its result and pass
 * null on to the deprecated ones. Subclasses hand the views they find to the protected constructor
 * in parameter order.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import gb.cydatra.R;
import gb.cydatra.ui.feature.cartmini.CartBarNew;

/**
 * Binding for activity_home, the shell of HomeActivity: the toolbar, the container of the screens,
 * the container of the stories, the cart bar, the bottom tabs and a progress view.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CartBarNew cartBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout storyContainer;

  /**
   * This is a nested binding, not a view: the toolbar comes from an included layout that has
   * bindings of its own, so callers reach its views through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount is passed up to ViewDataBinding, which keeps that many observer slots for the
   * subclass; the view arguments are stored as given.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, CartBarNew cartBar, FrameLayout contentContainer, ProgressBar progress, FrameLayout storyContainer, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.cartBar = cartBar;
    this.contentContainer = contentContainer;
    this.progress = progress;
    this.storyContainer = storyContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the root for the caller to place.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
