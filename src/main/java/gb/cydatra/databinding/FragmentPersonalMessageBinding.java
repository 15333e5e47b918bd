/*
 * Declares the data-binding class for the single personal message layout: its root FrameLayout,
 * placeholder, progress bar and web view, plus one bound variable, a PersonalMessage. The static
 * factories wrap ViewDataBinding's inflateInternal and bind for fragment_personal_message and cast
 * the result to this type. A subclass supplies setPersonalMessage, which stores the message and
 * schedules a rebind of the views.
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

import gb.cydatra.R;
import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.SmartWebView;

public abstract class FragmentPersonalMessageBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setter and only read back by getPersonalMessage, so it stays null
   * until a message is set.
   */
  protected PersonalMessage mPersonalMessage;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartWebView webview;

  protected FragmentPersonalMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, ScreenPlaceHolder placeHolder, ProgressBar progress,
      SmartWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.webview = webview;
  }

  /**
   * Implementations must store the value and request a rebind; null is accepted.
   */
  public abstract void setPersonalMessage(@Nullable PersonalMessage personalMessage);

  @Nullable
  public PersonalMessage getPersonalMessage() {
    return mPersonalMessage;
  }

  @NonNull
  public static FragmentPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding built for this layout id extends this class; any other
    // type would fail here with ClassCastException.
    return (FragmentPersonalMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPersonalMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_message, null, false, component);
  }

  public static FragmentPersonalMessageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentPersonalMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_personal_message, because the layout id given
    // here selects which binding class is built.
    return (FragmentPersonalMessageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_personal_message);
  }
}
