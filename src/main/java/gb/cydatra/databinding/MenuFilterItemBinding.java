/*
 * Binds the filter menu item: a FrameLayout root and one badge TextView. Both inflate overloads
 * end in bind, which looks up the badge by id. It then reuses the root as the frame field, so root
 * and frame are the same object. A missing badge throws a NullPointerException naming badge_text.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

/**
 * View binding for layout R.layout.menu_filter_item
 */
public final class MenuFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView badgeText;

  /**
   * The same object as root, reachable without getRoot.
   */
  @NonNull
  public final FrameLayout frame;

  private MenuFilterItemBinding(@NonNull FrameLayout root, @NonNull TextView badgeText,
      @NonNull FrameLayout frame) {
    this.root = root;
    this.badgeText = badgeText;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.menu_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFilterItemBinding bind(@NonNull View rootView) {
    // The lookup id is kept in a variable so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The cast runs only after the badge lookup succeeds, so a missing badge is reported before
      // a wrong root type.
      FrameLayout frame = (FrameLayout) rootView;

      return new MenuFilterItemBinding((FrameLayout) rootView, badgeText, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break above, with id set to badge_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
