/*
 * Typed handles for the two buttons of the onboarding layout, plus the static inflate and bind
 * entry points. These go through ViewDataBinding, which builds whichever subclass matches the
 * layout variant in use. The overloads without a component fetch the default component, drop it
 * and pass null down to the deprecated ones.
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
import gb.cydatra.R;

/**
 * Binding for activity_onboarding: continue the last shop registration or start over.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button discardButton;

  /**
   * Both subclasses pass zero observer slots here, matching their empty onFieldChange; the buttons
   * are stored as given.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, Button discardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.discardButton = discardButton;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  /**
   * Wraps a root that is already inflated; the null component is passed on to the deprecated
   * overload.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_onboarding layout.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
