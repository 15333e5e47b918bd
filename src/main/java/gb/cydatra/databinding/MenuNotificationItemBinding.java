/*
 * Binds the notification menu item: a FrameLayout root and one badge TextView. Both inflate
 * overloads end in bind. Bind first casts the root into frame, then looks up the badge by the id
 * tv_badge and throws a NullPointerException naming that id if it is absent.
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
 * View binding for layout R.layout.menu_notification_item
 */
public final class MenuNotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The same object as root, reachable without getRoot.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * Found by the id tv_badge, whose name does not match this field's.
   */
  @NonNull
  public final TextView badgeText;

  private MenuNotificationItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame,
      @NonNull TextView badgeText) {
    this.root = root;
    this.frame = frame;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind receives the layout's root.
    View root = inflater.inflate(R.layout.menu_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
      // before the badge is searched for.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tv_badge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new MenuNotificationItemBinding((FrameLayout) rootView, frame, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break above, with id set to tv_badge.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
