/*
 * Binds the view_error_catalog layout: a LinearLayout root, exposed both by getRoot and as the
 * layout field, plus one required retry Button. inflate delegates to bind, which finds the button
 * and throws naming its ID when it is absent.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewErrorCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button retry;

  private ViewErrorCatalogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button retry) {
    this.rootView = rootView;
    this.layout = layout;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and attaching happens through addView below, so parent is only
    // dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.view_error_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorCatalogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This cast runs before the retry lookup, so a root of another class fails with
      // ClassCastException even if retry exists.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.retry;
      Button retry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new ViewErrorCatalogBinding((LinearLayout) rootView, layout, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
