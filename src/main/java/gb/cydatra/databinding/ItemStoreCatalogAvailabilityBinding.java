/*
 * Wraps the item_store_catalog_availability layout, whose root is a lone TextView; callers inflate
 * it or wrap an existing view and reach the text through getRoot.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gb.cydatra.R;

public final class ItemStoreCatalogAvailabilityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemStoreCatalogAvailabilityBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCatalogAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCatalogAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_catalog_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCatalogAvailabilityBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView"; a root that is not a TextView fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStoreCatalogAvailabilityBinding((TextView) rootView);
  }
}
