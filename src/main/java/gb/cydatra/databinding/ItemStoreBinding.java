/*
 * Gives typed access to the item_store layout's progress bar, radio button, recycler view and
 * territory name text. Callers either go through inflate, which hands the root to bind, or call
 * bind directly on an inflated view. bind requires all four children and a ConstraintLayout root.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressIsSelecting;

  /**
   * Filled from the layout id rb_is_store_selected, so search for that id when tracing this field
   * back to the layout.
   */
  @NonNull
  public final RadioButton storeSelected;

  /**
   * Filled from the layout id rv_available_catalogs.
   */
  @NonNull
  public final RecyclerView catalogs;

  @NonNull
  public final TextView territoryName;

  private ItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressIsSelecting, @NonNull RadioButton storeSelected,
      @NonNull RecyclerView catalogs, @NonNull TextView territoryName) {
    this.rootView = rootView;
    this.progressIsSelecting = progressIsSelecting;
    this.storeSelected = storeSelected;
    this.catalogs = catalogs;
    this.territoryName = territoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params and added by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The four lookups run in a fixed order, and a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.progress_is_selecting;
      ProgressBar progressIsSelecting = ViewBindings.findChildViewById(rootView, id);
      if (progressIsSelecting == null) {
        break missingId;
      }

      id = R.id.rb_is_store_selected;
      RadioButton storeSelected = ViewBindings.findChildViewById(rootView, id);
      if (storeSelected == null) {
        break missingId;
      }

      id = R.id.rv_available_catalogs;
      RecyclerView catalogs = ViewBindings.findChildViewById(rootView, id);
      if (catalogs == null) {
        break missingId;
      }

      id = R.id.tv_territory_name;
      TextView territoryName = ViewBindings.findChildViewById(rootView, id);
      if (territoryName == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemStoreBinding((ConstraintLayout) rootView, progressIsSelecting, storeSelected,
          catalogs, territoryName);
    }
    // The resource name, rather than the raw integer, goes into the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
