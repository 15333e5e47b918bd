/*
 * Binds the view_pausable_progress layout: a FrameLayout root with two plain View children,
 * back_progress and front_progress. inflate passes the root to bind, which finds both by ID and
 * throws, naming whichever is absent first.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPausableProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both children are typed as plain View, so any widget class carrying these IDs is accepted
   * without a cast.
   */
  @NonNull
  public final View backProgress;

  @NonNull
  public final View frontProgress;

  private ViewPausableProgressBinding(@NonNull FrameLayout rootView, @NonNull View backProgress,
      @NonNull View frontProgress) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgress = frontProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPausableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that attaching depends only on the attachToParent flag below.
    View root = inflater.inflate(R.layout.view_pausable_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPausableProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // back_progress is checked before front_progress, so when both are absent the message names
    // back_progress.
    missingId: {
      id = R.id.back_progress;
      View backProgress = ViewBindings.findChildViewById(rootView, id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.front_progress;
      View frontProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast only after both children are found.
      return new ViewPausableProgressBinding((FrameLayout) rootView, backProgress, frontProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
