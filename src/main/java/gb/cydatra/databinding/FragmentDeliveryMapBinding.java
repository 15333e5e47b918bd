/*
 * Data-binding type for fragment_delivery_map: an abstract ViewDataBinding exposing a nested
 * DeliveryBottomSheetBinding, a MapKit MapView, a ScreenPlaceHolder and a ProgressBar. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's ID, and casts the result to this type. The non-deprecated overloads pass a null
 * binding component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yandex.mapkit.mapview.MapView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentDeliveryMapBinding extends ViewDataBinding {
  @NonNull
  public final DeliveryBottomSheetBinding deliveryBottomSheet;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the four views
   * are stored as given.
   */
  protected FragmentDeliveryMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeliveryBottomSheetBinding deliveryBottomSheet, MapView mapView, ScreenPlaceHolder placeHolder,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryBottomSheet = deliveryBottomSheet;
    this.mapView = mapView;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is handled inside inflateInternal, so this class does no addView of its
    // own.
    return (FragmentDeliveryMapBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_delivery_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the (inflater, Object component) overload, the only two-argument one,
    // so the root is inflated with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDeliveryMapBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_delivery_map, null, false, component);
  }

  public static FragmentDeliveryMapBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and this layout's ID.
    return (FragmentDeliveryMapBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_delivery_map);
  }

  public static FragmentDeliveryMapBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view with a null component.
    return bindWithComponent(view, null);
  }
}
