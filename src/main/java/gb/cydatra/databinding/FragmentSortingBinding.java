/*
 * Wraps the sorting layout in a view binding holding a progress bar and a list under a
 * ConstraintLayout root. inflate builds the view tree detached, optionally adds it to the parent,
 * and passes it to bind. bind looks up both children by id and either returns a filled binding or
 * throws.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class FragmentSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar sortingProgressBar;

  @NonNull
  public final RecyclerView sortingRecyclerView;

  private FragmentSortingBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar sortingProgressBar, @NonNull RecyclerView sortingRecyclerView) {
    this.root = root;
    this.sortingProgressBar = sortingProgressBar;
    this.sortingRecyclerView = sortingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView below does the attaching. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a missing sorting_recycler_view exits with
    // the message naming that id rather than the progress bar.
    missingId: {
      id = R.id.sorting_progress_bar;
      ProgressBar sortingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sortingProgressBar == null) {
        break missingId;
      }

      id = R.id.sorting_recycler_view;
      RecyclerView sortingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortingRecyclerView == null) {
        break missingId;
      }

      return new FragmentSortingBinding((ConstraintLayout) rootView, sortingProgressBar,
          sortingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
