/*
 * Declares the typed view fields of the web view screen for the data binding library; the
 * FragmentWebviewBindingImpl and FragmentWebviewBindingLandImpl subclasses fill them. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_webview, and the library constructs the concrete subclass.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.SmartWebView;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  /**
   * The three guidelines can be null at runtime: FragmentWebviewBindingImpl passes null for all of
   * them, and only FragmentWebviewBindingLandImpl supplies Guideline views.
   */
  @NonNull
  public final Guideline glHorizontalTop;

  @NonNull
  public final Guideline glVerticalEnd;

  @NonNull
  public final Guideline glVerticalStart;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartWebView webview;

  /**
   * _localFieldCount is passed on to ViewDataBinding; both subclasses pass 0 because they observe
   * no fields.
   */
  protected FragmentWebviewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @Nullable Guideline glHorizontalTop, @Nullable Guideline glVerticalEnd,
      @Nullable Guideline glVerticalStart, @NonNull ScreenPlaceHolder placeHolder,
      @NonNull ProgressBar progress, @NonNull SmartWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glHorizontalTop = glHorizontalTop;
    this.glVerticalEnd = glVerticalEnd;
    this.glVerticalStart = glVerticalStart;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded, and the overload below is called with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library, which attaches the root to the parent.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  /**
   * Delegates with a null component; the result of the library's bind is cast below.
   */
  public static FragmentWebviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws a ClassCastException if the library returns a binding of another type.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
