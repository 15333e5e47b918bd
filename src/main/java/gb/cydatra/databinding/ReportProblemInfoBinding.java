/*
 * Declares the binding type for the report_problem_info layout, exposing its close image, details
 * text and message text. It also provides static factories that inflate the layout or wrap a view
 * already inflated from it. The overloads without a component pass null on to the component forms.
 * Those forms give the layout id to ViewDataBinding and get back a concrete subclass that supplies
 * the three views through the protected constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class ReportProblemInfoBinding extends ViewDataBinding {
  public final ImageView closeImage;

  public final TextView detailsText;

  public final TextView messageText;

  /**
   * The fields are final and set only here; the subclass decides which slot of its bindings array
   * feeds each one.
   */
  protected ReportProblemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView detailsText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.detailsText = detailsText;
    this.messageText = messageText;
  }

  public static ReportProblemInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ReportProblemInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_problem_info, root, attachToRoot, component);
  }

  public static ReportProblemInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ReportProblemInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_problem_info, null, false, component);
  }

  public static ReportProblemInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ReportProblemInfoBinding bind(View view, Object component) {
    return (ReportProblemInfoBinding)ViewDataBinding.bind(component, view, R.layout.report_problem_info);
  }
}
