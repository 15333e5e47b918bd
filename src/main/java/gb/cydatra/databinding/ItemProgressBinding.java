/*
 * Gives typed access to the item_progress layout, a ConstraintLayout root holding one ProgressBar.
 * inflate builds the view tree and hands it to bind, which looks up the progress view by id and
 * fails with a NullPointerException naming the missing id if it is absent. There is no data to
 * bind and no state beyond the two stored views.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar progress;

  private ItemProgressBinding(ConstraintLayout rootView,
      ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProgressBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static ItemProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the root itself, not the parent, is returned
    // for bind to inspect.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProgressBinding bind(View rootView) {
    int id;
    // The labeled block lets the lookup break out to a single shared failure path instead of
    // returning null.
    missingId: {
      id = R.id.progress;
      // look up the required progress view under the root
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's ConstraintLayout; passing another view type
      // fails here.
      return new ItemProgressBinding((ConstraintLayout) rootView, progress);
    }
    // Turns the id into its resource name, so the error message names the missing view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
