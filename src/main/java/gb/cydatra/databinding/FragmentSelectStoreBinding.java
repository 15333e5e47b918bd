/*
 * Wraps the store selection layout in a view binding that holds a map button, its container, an
 * error placeholder and a content list. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind looks up each required child by id.
 * It either returns a fully filled binding or throws, so callers never receive one with a null
 * field.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public final class FragmentSelectStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnShowOnMap;

  @NonNull
  public final ConstraintLayout clShowOnMap;

  @NonNull
  public final ScreenPlaceHolder errorPlaceholder;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentSelectStoreBinding(@NonNull ConstraintLayout root, @NonNull Button btnShowOnMap,
      @NonNull ConstraintLayout clShowOnMap, @NonNull ScreenPlaceHolder errorPlaceholder,
      @NonNull RecyclerView rvContent) {
    this.root = root;
    this.btnShowOnMap = btnShowOnMap;
    this.clShowOnMap = clShowOnMap;
    this.errorPlaceholder = errorPlaceholder;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the add below
    // stays explicit. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so when a view is missing, the break leaves id naming
    // that view. For example, a layout without cl_show_on_map exits with id equal to
    // R.id.cl_show_on_map.
    missingId: {
      id = R.id.btn_show_on_map;
      Button btnShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOnMap == null) {
        break missingId;
      }

      id = R.id.cl_show_on_map;
      ConstraintLayout clShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (clShowOnMap == null) {
        break missingId;
      }

      id = R.id.errorPlaceholder;
      ScreenPlaceHolder errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSelectStoreBinding((ConstraintLayout) rootView, btnShowOnMap,
          clShowOnMap, errorPlaceholder, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
