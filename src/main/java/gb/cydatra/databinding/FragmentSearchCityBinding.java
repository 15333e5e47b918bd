/*
 * Declares typed view handles for the city search screen, plus static entry points that turn its
 * layout into a binding. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with R.layout.fragment_search_city. The object returned is a concrete subclass that fills
 * the four fields through the protected constructor. The fields are final, so they are fixed once
 * that constructor runs. etSearch can be null because one subclass has no search field and passes
 * null for it.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

public abstract class FragmentSearchCityBinding extends ViewDataBinding {
  /**
   * Null when the default-orientation variant is bound, since that subclass passes null here, so
   * check before use.
   */
  @Nullable
  public final AppCompatEditText etSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvEmpty;

  protected FragmentSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, ProgressBar progress, RecyclerView rvCity, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.progress = progress;
    this.rvCity = rvCity;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing null as the component means no custom DataBindingComponent is supplied for this
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_city, null, false, component);
  }

  public static FragmentSearchCityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentSearchCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchCityBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_city);
  }
}
