/*
 * Declares the typed holder for the item_problem_photo layout. It exposes the remove ImageView,
 * keeps the photo path, and offers static inflate and bind entry points that all resolve to that
 * one layout resource. The overloads without a component pass DataBindingUtil's default component
 * to the component overloads, which call ViewDataBinding's inflateInternal or bind and cast the
 * result. Subclasses supply setPhotoPath and the code that pushes the path into the views.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class ItemProblemPhotoBinding extends ViewDataBinding {
  public final ImageView removeView;

  /**
   * Holds the last path a subclass received in setPhotoPath; getPhotoPath returns it as is, and it
   * is null until a path is set.
   */
  protected String mPhotoPath;

  protected ItemProblemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeView = removeView;
  }

  /**
   * Implementations store the path, mark it dirty and ask for a rebind instead of touching the
   * views at once.
   */
  public abstract void setPhotoPath(String photoPath);

  public String getPhotoPath() {
    return mPhotoPath;
  }

  public static ItemProblemPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemProblemPhotoBinding)ViewDataBinding.<ItemProblemPhotoBinding>inflateInternal(inflater, R.layout.item_problem_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * parent.
   */
  public static ItemProblemPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemPhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemProblemPhotoBinding)ViewDataBinding.<ItemProblemPhotoBinding>inflateInternal(inflater, R.layout.item_problem_photo, null, false, component);
  }

  public static ItemProblemPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_problem_photo instead of inflating a new one.
   */
  public static ItemProblemPhotoBinding bind(View view, Object component) {
    return (ItemProblemPhotoBinding)bind(component, view, R.layout.item_problem_photo);
  }
}
