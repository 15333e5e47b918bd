/*
 * Exposes typed references to the views of the fragment_login layout and static factories that
 * inflate it or wrap an existing root view. The layout declares no variables, so no setter is
 * declared here. A concrete subclass locates the views and passes them up through the protected
 * constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FixedTextInputEditText phoneEdit;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final TextView tvEula;

  /**
   * Receives the views in this fixed order. _localFieldCount is the number of observable fields
   * the base class may track, and the subclasses shown pass 0.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, FixedTextInputEditText phoneEdit, ScreenPlaceHolder placeHolder,
      LinearLayout progress, Button sendButton, TextInputLayout tiPhone, TextView tvEula) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.phoneEdit = phoneEdit;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.sendButton = sendButton;
    this.tiPhone = tiPhone;
    this.tvEula = tvEula;
  }

  /**
   * Delegates with a null component. attachToRoot decides whether the new root is added to root,
   * as with LayoutInflater.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Builds the binding for fragment_login through the library, passing component along unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root view.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps an inflated tree instead of inflating; view is expected to be this layout's root.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast relies on the library returning the class registered for fragment_login.
   */
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
