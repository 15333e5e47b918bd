/*
 * Declares the binding type for the search_view layout, exposing its clear, mic and open image
 * views and its search text field. It also provides static factories that inflate the layout or
 * bind to a view inflated from it. Calls without a component forward null to the component
 * overloads. Those overloads give R.layout.search_view to ViewDataBinding and return a concrete
 * subclass that fills the four fields through the protected constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class SearchViewBinding extends ViewDataBinding {
  public final ImageView clearButton;

  public final ImageView micButton;

  public final ImageView openButton;

  public final EditText searchText;

  protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, ImageView micButton, ImageView openButton, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.openButton = openButton;
    this.searchText = searchText;
  }

  public static SearchViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SearchViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_view, root, attachToRoot, component);
  }

  public static SearchViewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SearchViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_view, null, false, component);
  }

  public static SearchViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Casts the library's result, so the view must come from a search_view layout for this to
   * succeed.
   */
  public static SearchViewBinding bind(View view, Object component) {
    return (SearchViewBinding)ViewDataBinding.bind(component, view, R.layout.search_view);
  }
}
