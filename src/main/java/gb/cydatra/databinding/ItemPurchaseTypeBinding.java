/*
 * Binds the item_purchase_type layout, whose root is itself the only bound view, a TextView.
 * getRoot and typeText return the same object. bind only casts the given view, and the inflate
 * overloads create the view and pass it to bind.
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

public final class ItemPurchaseTypeBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView typeText;

  private ItemPurchaseTypeBinding(@NonNull TextView root, @NonNull TextView typeText) {
    this.root = root;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPurchaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_purchase_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseTypeBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException here with the message "rootView", before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root that is not a TextView fails here with ClassCastException.
    TextView typeText = (TextView) rootView;
    return new ItemPurchaseTypeBinding((TextView) rootView, typeText);
  }
}
