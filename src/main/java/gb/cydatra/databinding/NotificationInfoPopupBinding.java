/*
 * Declares the data-binding type for the notification info popup layout, with one nullable text
 * value that the implementing class pushes into the layout. The inflate and bind entry points pass
 * a null component and delegate to ViewDataBinding. ViewDataBinding inflates or maps the layout
 * and returns the concrete subclass, which this type's callers see only as
 * NotificationInfoPopupBinding.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class NotificationInfoPopupBinding extends ViewDataBinding {
  /**
   * Read by the implementing class when bindings run; it is null until assigned.
   */
  @Nullable
  protected String text;

  @NonNull
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.notification_info_popup, root,
        attachToRoot, component);
  }

  @NonNull
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; root is null and attach is false in the overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.notification_info_popup, null,
        false, component);
  }

  protected NotificationInfoPopupBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static NotificationInfoPopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view, which is cast to this type.
    return (NotificationInfoPopupBinding) ViewDataBinding.bind(component, view, R.layout.notification_info_popup);
  }

  public static NotificationInfoPopupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component, the same as the inflate entry points.
    return bindWithComponent(view, null);
  }
}
