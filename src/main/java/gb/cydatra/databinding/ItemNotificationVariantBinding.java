/*
 * Gives a typed reference to the single text view of the item_notification_variant layout, and
 * static inflate and bind entry points for it. Overloads without a component call
 * DataBindingUtil.getDefaultComponent and delegate with null. The deprecated component-taking
 * overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class ItemNotificationVariantBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * text is the only view this binding exposes, and it is final once set.
   */
  protected ItemNotificationVariantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on; root and attachToRoot keep their usual meaning for inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the returned binding always describe item_notification_variant.
    return ViewDataBinding.<ItemNotificationVariantBinding>inflateInternal(inflater, R.layout.item_notification_variant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemNotificationVariantBinding>inflateInternal(inflater, R.layout.item_notification_variant, null, false, component);
  }

  public static ItemNotificationVariantBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemNotificationVariantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this layout's type with a cast.
    return (ItemNotificationVariantBinding)bind(component, view, R.layout.item_notification_variant);
  }
}
