/*
 * Binds the views of the fragment_main_info_page layout, whose root is a LinearLayout, into an
 * object of final fields. The inflate overloads build that layout without attaching it through the
 * inflater and then call bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root appears twice: as the private
 * rootLayout returned by getRoot and as the public rootContainer field, both holding the same
 * object.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.R;

/**
 * Its name does not follow its layout: inflate uses R.layout.fragment_main_info_page, so bind must
 * be given a view from that layout or from one with the same ids.
 */
public final class FragmentObtaDorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton btnFirst;

  @NonNull
  public final MaterialButton btnSecond;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * Refers to the same object as rootLayout, because bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topLayout;

  private FragmentObtaDorBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton btnFirst, @NonNull MaterialButton btnSecond,
      @NonNull ConstraintLayout buttonsLayout, @NonNull LinearLayout rootContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout topLayout) {
    this.rootLayout = rootLayout;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.buttonsLayout = buttonsLayout;
    this.rootContainer = rootContainer;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentObtaDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObtaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root, not parent, and that
    // root is what bind receives; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObtaDorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_first;
      MaterialButton btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_second;
      MaterialButton btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Cast without a lookup because the container is the root itself; the cast runs before the
      // remaining lookups, so a root that is not a LinearLayout throws a ClassCastException even
      // if other views are also missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Stored as scrollView although its id in the layout is scroll.
      id = R.id.scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentObtaDorBinding((LinearLayout) rootView, btnFirst, btnSecond,
          buttonsLayout, rootContainer, contentLayout, closeIcon, mainLayout, progressBar,
          scrollView, topLayout);
    }
    // Reports the first required id not found; for example, a layout lacking iv_close leaves id at
    // R.id.iv_close, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
