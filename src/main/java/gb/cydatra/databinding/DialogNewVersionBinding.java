/*
 * Exposes the action button and the SmartWebView of the new-version dialog layout as public final
 * fields, with no data variables. The inflate and bind overloads pass dialog_new_version to the
 * data binding library, which picks the implementation and fills both fields through the protected
 * constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.ui.view.SmartWebView;

public abstract class DialogNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final SmartWebView webView;

  protected DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, SmartWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.webView = webView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied, and attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, gb.cydatra.R.layout.dialog_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, with no parent and no attachment, so the caller must add
    // the root view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, gb.cydatra.R.layout.dialog_new_version, null, false, component);
  }

  public static DialogNewVersionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds with a null component; the view must have been inflated from dialog_new_version.
    return bind(view, null);
  }

  public static DialogNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library find the implementation, and the result is cast back to this
    // type.
    return (DialogNewVersionBinding)bind(component, view, gb.cydatra.R.layout.dialog_new_version);
  }
}
