/*
 * Binds the view_used_progress layout by inflating it straight into a supplied parent and then
 * binding that parent. The binding's root is therefore the caller's container rather than a view
 * of its own. bind finds a title, a value text and a CircleProgressBar under the given view and
 * throws, naming the first absent one.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import gb.cydatra.R;
import gb.cydatra.ui.view.CircleProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUsedProgressBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind stores its argument without a cast, so any view class can serve
   * as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final CircleProgressBar viewProgress;

  private ViewUsedProgressBinding(@NonNull View rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvValue, @NonNull CircleProgressBar viewProgress) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added to parent and
   * parent is what bind receives.
   */
  @NonNull
  public static ViewUsedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent throws NullPointerException with the message parent before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_used_progress, parent);
    return bind(parent);
  }

  /**
   * Checks tv_title, then tv_value, then view_progress. tv_title must be an AppCompatTextView and
   * view_progress a CircleProgressBar, or the cast throws ClassCastException.
   */
  @NonNull
  public static ViewUsedProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_progress;
      CircleProgressBar viewProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ViewUsedProgressBinding(rootView, tvTitle, tvValue, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
