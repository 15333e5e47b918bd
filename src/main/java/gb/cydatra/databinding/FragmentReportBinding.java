/*
 * Declares the typed view fields of fragment_report, a WebView with a ProgressBar and a
 * ScreenPlaceHolder, and the static entry points that create them. inflate and bind delegate to
 * ViewDataBinding, which builds the subclass for the layout variant and fills these fields through
 * the protected constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Binding for fragment_report: the report page in a WebView, with a progress view and a placeholder
 * for errors.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass the views they found by id; _localFieldCount is the number of observed fields
   * they track.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScreenPlaceHolder placeHolder, ProgressBar progress, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.webview = webview;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's result is dropped; the four-argument inflate receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as the three-argument path, with no parent and no attaching.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_report; the component passed on is null.
   */
  public static FragmentReportBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_report layout.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
