/*
 * Typed handles for the splash layout's views and its nested header binding, with the static
 * inflate and bind entry points. These call ViewDataBinding, which inflates or binds
 * activity_splash and returns the subclass for the layout variant in use. The overloads without a
 * component fetch the default component, ignore it and forward null to the deprecated ones.
 * Subclasses supply the views to the protected constructor in its parameter order.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import gb.cydatra.R;

/**
 * Binding for activity_splash: the logo header, the greeting, the team photo and the app version
 * that SplashActivity animates.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  /**
   * A binding of an included layout, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final LayoutLogoHeaderBinding logoHeader;

  @NonNull
  public final ImageView teamPhoto;

  @NonNull
  public final TextView tvHello;

  /**
   * Stores each argument as given; the local field count goes to ViewDataBinding, which sizes its
   * observer slots from it.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, LayoutLogoHeaderBinding logoHeader, ImageView teamPhoto, TextView tvHello) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.logoHeader = logoHeader;
    this.teamPhoto = teamPhoto;
    this.tvHello = tvHello;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps a root of activity_splash that is already inflated; passing null as the component
   * selects no custom binding component.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_splash layout.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
