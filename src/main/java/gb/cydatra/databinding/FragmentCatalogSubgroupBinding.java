/*
 * Gives typed references to the views of the catalog subgroup layout, whose root is a
 * ConstraintLayout. inflate() inflates the layout and optionally attaches it, then calls bind().
 * bind() looks up seven ids in order and either returns a fully filled instance or throws, naming
 * the first id it could not find.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.feature.cartmini.CartBarNew;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCatalogSubgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartBarNew cartBar;

  /**
   * A ConstraintLayout Group, not a container, so changing its visibility affects the views it
   * references rather than wrapping them.
   */
  @NonNull
  public final Group content;

  /**
   * Kept as a plain View because nothing beyond View is needed from it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ScreenPlaceHolder errorPlaceholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final SearchView searchView;

  private FragmentCatalogSubgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartBarNew cartBar, @NonNull Group content, @NonNull View divider,
      @NonNull ScreenPlaceHolder errorPlaceholder, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvGroups, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.cartBar = cartBar;
    this.content = content;
    this.divider = divider;
    this.errorPlaceholder = errorPlaceholder;
    this.progress = progress;
    this.rvGroups = rvGroups;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated layout is what comes back. parent only supplies
    // layout params and, when attachToParent is true, must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_catalog_subgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSubgroupBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it names the failing id when the block is left by break.
    int id;
    // Each null lookup breaks out of this block, past the return, to the exception below.
    missingId: {
      id = R.id.cart_bar;
      CartBarNew cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorPlaceholder;
      ScreenPlaceHolder errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCatalogSubgroupBinding((ConstraintLayout) rootView, cartBar, content,
          divider, errorPlaceholder, progress, rvGroups, searchView);
    }
    // Reports the resource name of the first missing id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
