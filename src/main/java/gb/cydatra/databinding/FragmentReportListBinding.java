/*
 * Declares the fragment_report_list views that callers use, together with the static inflate and
 * bind entry points. Each inflate overload reaches ViewDataBinding.inflateInternal with the
 * fragment_report_list layout id, and each bind overload reaches ViewDataBinding.bind. The library
 * then constructs the binding class for the layout variant in use. That class fills these final
 * fields once through the protected constructor. Callers must check backButton for null, because
 * the landscape binding passes null for it.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Binding for fragment_report_list: the list of reports, with a progress view and a placeholder.
 * backButton exists only in the default layout.
 */
public abstract class FragmentReportListBinding extends ViewDataBinding {
  /**
   * The landscape binding passes null here, because that layout has no back_button view.
   */
  @Nullable
  public final ImageView backButton;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView reportList;

  /**
   * Called only by the variant subclasses, with the views their mapBindings step found. Both pass
   * 0 for _localFieldCount, because the layout observes no fields.
   */
  protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ScreenPlaceHolder placeHolder, ProgressBar progress, RecyclerView reportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.reportList = reportList;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component. When attachToRoot is true, the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // a container. The caller attaches the root itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the four-argument form, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
  }

  public static FragmentReportListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component. Use this overload for a view that was inflated without this
    // class, for example by a fragment's own inflation.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_report_list layout.
    return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
  }
}
