/*
 * Declares the typed view fields of count_control_layout and the static entry points that create
 * them. The inflate and bind methods delegate to ViewDataBinding, which picks the generated
 * subclass for the layout variant and fills these fields through the protected constructor. The
 * overloads without a component argument pass null after calling
 * DataBindingUtil.getDefaultComponent.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import gb.cydatra.R;

/**
 * Binding for count_control_layout, the counter of CountControlView: the editable count, its badge,
 * the expand button and the up and down buttons.
 */
public abstract class CountControlLayoutBinding extends ViewDataBinding {
  /**
   * Every field is final and set once by the constructor, from views the subclass found by id.
   */
  @NonNull
  public final EditText count;

  @NonNull
  public final TextView countBadge;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final ImageView upButton;

  protected CountControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText count, TextView countBadge, ImageView downButton, ImageView expandButton, LinearLayout expandableLayout, ImageView upButton) {
    // _localFieldCount tells the base how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.countBadge = countBadge;
    this.downButton = downButton;
    this.expandButton = expandButton;
    this.expandableLayout = expandableLayout;
    this.upButton = upButton;
  }

  @NonNull
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and its result dropped; null is what reaches
    // inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<CountControlLayoutBinding>inflateInternal(inflater, R.layout.count_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CountControlLayoutBinding>inflateInternal(inflater, R.layout.count_control_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from count_control_layout rather than inflating one; as with
   * inflate, the component used is null.
   */
  public static CountControlLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CountControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated count_control_layout layout.
    return (CountControlLayoutBinding)bind(component, view, R.layout.count_control_layout);
  }
}
