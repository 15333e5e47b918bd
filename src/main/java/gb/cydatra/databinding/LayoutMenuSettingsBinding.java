/*
 * Gives typed access to the root FrameLayout of the menu-settings layout and exposes no child
 * views. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gb.cydatra.R;

/**
 * View binding for layout R.layout.layout_menu_settings
 */
public final class LayoutMenuSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private LayoutMenuSettingsBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_menu_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSettingsBinding bind(@NonNull View rootView) {
    // The check runs despite the annotation, so a null root fails at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMenuSettingsBinding((FrameLayout) rootView);
  }
}
