/*
 * Wraps the item_stores_loading layout, whose root is a ConstraintLayout, and holds typed
 * references to three ShimmerFrameLayout placeholders inside it. Both inflate overloads end in
 * bind, and callers that already have an inflated view can call bind directly. bind looks up each
 * child by ID in a fixed order and builds the object only when all three are found. If one is
 * missing, it throws and names the first missing ID.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoresLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerAvailableCatalogs;

  @NonNull
  public final ShimmerFrameLayout shimmerIsStoreSelected;

  @NonNull
  public final ShimmerFrameLayout shimmerTerritoryName;

  private ItemStoresLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerAvailableCatalogs,
      @NonNull ShimmerFrameLayout shimmerIsStoreSelected,
      @NonNull ShimmerFrameLayout shimmerTerritoryName) {
    this.rootView = rootView;
    this.shimmerAvailableCatalogs = shimmerAvailableCatalogs;
    this.shimmerIsStoreSelected = shimmerIsStoreSelected;
    this.shimmerTerritoryName = shimmerTerritoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoresLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoresLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the layout's own root is returned. Attaching is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_stores_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoresLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing ID. For example, if shimmer_is_store_selected is absent, the message names it and
    // shimmer_territory_name is never searched for.
    missingId: {
      id = R.id.shimmer_available_catalogs;
      ShimmerFrameLayout shimmerAvailableCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAvailableCatalogs == null) {
        break missingId;
      }

      id = R.id.shimmer_is_store_selected;
      ShimmerFrameLayout shimmerIsStoreSelected = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIsStoreSelected == null) {
        break missingId;
      }

      id = R.id.shimmer_territory_name;
      ShimmerFrameLayout shimmerTerritoryName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTerritoryName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-ID error.
      return new ItemStoresLoadingBinding((ConstraintLayout) rootView, shimmerAvailableCatalogs,
          shimmerIsStoreSelected, shimmerTerritoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
