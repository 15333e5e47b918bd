/*
 * Declares the typed view fields and the static inflate and bind entry points for the
 * confirm-shop-registration layout. It is built on the data-binding base class rather than plain
 * view binding. The fields are filled by the constructor that concrete subclasses call. The
 * inflate and bind overloads each pass R.layout.fragment_confirm_shop_registration to the base
 * class, which creates and returns the binding for that layout. The overloads without a component
 * argument forward to their component-taking versions with null.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentConfirmShopRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final FixedTextInputEditText code;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView inputCodeMessage;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final TextView timerText;

  /**
   * Subclasses pass the views they have already resolved, in this parameter order.
   * _localFieldCount tells the base class how many observable fields it tracks, and both
   * subclasses shown pass 0.
   */
  protected FragmentConfirmShopRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedTextInputEditText code, TextInputLayout codeLayout,
      LinearLayout content, TextView inputCodeMessage, ScreenPlaceHolder placeHolder,
      LinearLayout progress, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeLayout = codeLayout;
    this.content = content;
    this.inputCodeMessage = inputCodeMessage;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.timerText = timerText;
  }

  @NonNull
  public static FragmentConfirmShopRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmShopRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, or attaches it when attachToRoot is true, and
    // casts the resulting binding to this type.
    return ViewDataBinding.<FragmentConfirmShopRegistrationBinding>inflateInternal(inflater, R.layout.fragment_confirm_shop_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmShopRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument call resolves to the (inflater, Object) overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmShopRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmShopRegistrationBinding>inflateInternal(inflater, R.layout.fragment_confirm_shop_registration, null, false, component);
  }

  public static FragmentConfirmShopRegistrationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentConfirmShopRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the base class's static bind with the layout id. The result is cast to this abstract
    // type, so the concrete subclass object is returned as-is.
    return (FragmentConfirmShopRegistrationBinding)bind(component, view, R.layout.fragment_confirm_shop_registration);
  }
}
