/*
 * Declares the typed view fields and static factory methods for the fragment_bonus layout under
 * the data-binding library. Each inflate and bind overload ends in a ViewDataBinding call,
 * inflateInternal or bind, made with R.layout.fragment_bonus, which yields the concrete subclass.
 * That subclass's constructor fills the fields. The overloads without a component argument pass
 * null as the component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Базовый класс для fragment_bonus.xml
 */
public abstract class FragmentBonusBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView bonusListRecyclerView;

  @NonNull
  public final CoordinatorLayout cart;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * binding can track; the fields that follow are stored as the subclass passes them.
   */
  protected FragmentBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bonusListRecyclerView, CoordinatorLayout cart, FrameLayout content,
      ScreenPlaceHolder placeHolder, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusListRecyclerView = bonusListRecyclerView;
    this.cart = cart;
    this.content = content;
    this.placeHolder = placeHolder;
    this.progress = progress;
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_bonus into root, attaching it when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no component by way of the two-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, passing the given component through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bonus, null, false, component);
  }

  public static FragmentBonusBinding bind(@NonNull View view) {
    // Binds an existing view tree with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding.bind produces for this layout; a binding of another type
    // would fail here with ClassCastException.
    return (FragmentBonusBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bonus);
  }
}
