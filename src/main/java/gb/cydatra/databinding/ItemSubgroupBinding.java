/*
 * Gives typed access to two TextViews, tv_count and tv_name, inside the item_subgroup layout,
 * whose root is a ConstraintLayout. The inflate overloads build the view tree and delegate to
 * bind. bind resolves both children in order and returns a binding only when both exist, so the
 * public fields are never null after construction.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemSubgroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is detached, and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubgroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_count;
      // tv_count is searched first, so when both IDs are absent the error names tv_count.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found at this point; the root is cast to ConstraintLayout, which throws
      // if the layout's root has a different type.
      return new ItemSubgroupBinding((ConstraintLayout) rootView, tvCount, tvName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the
    // NullPointerException message identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
