/*
 * Holds the close icon and the message text view of the generic dialog layout, plus mMessage, the
 * string that the implementation writes into messageView on each binding pass. The overloads
 * inflate or bind dialog_generic through the data binding library. The library chooses the
 * concrete implementation and fills the fields through the protected constructor.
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

public abstract class DialogGenericBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView messageView;

  /**
   * Read by executeBindings on the next pass; while it is null, the message view receives null
   * text.
   */
  protected String mMessage;

  protected DialogGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.messageView = messageView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied, and attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, gb.cydatra.R.layout.dialog_generic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, gb.cydatra.R.layout.dialog_generic, null, false, component);
  }

  public static DialogGenericBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds with a null component; the view must have been inflated from dialog_generic.
    return bind(view, null);
  }

  public static DialogGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation inside the library, and the result is cast back to
    // this type.
    return (DialogGenericBinding)bind(component, view, gb.cydatra.R.layout.dialog_generic);
  }
}
