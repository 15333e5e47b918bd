/*
 * Gives typed references to a single story page: a close ImageView, a loading ProgressBar, a
 * StoriesProgressView and a StoryPageView under a ConstraintLayout root. Either inflate overload
 * builds R.layout.fragment_story and calls bind, which looks up the four children by id in order.
 * The first absent child ends the search with a NullPointerException that names its resource.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.stories.StoriesProgressView;
import gb.cydatra.ui.view.stories.StoryPageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so container and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Looked up by R.id.progress; only this root's descendants are searched, so other layouts that
   * reuse the id do not interfere.
   */
  @NonNull
  public final StoriesProgressView progress;

  @NonNull
  public final StoryPageView storyView;

  private FragmentStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbLoading, @NonNull StoriesProgressView progress,
      @NonNull StoryPageView storyView) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.pbLoading = pbLoading;
    this.progress = progress;
    this.storyView = storyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can still provide LayoutParams; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before a missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progress;
      StoriesProgressView progress = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.story_view;
      StoryPageView storyView = (StoryPageView) ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      return new FragmentStoryBinding((ConstraintLayout) rootView, container, ivClose, pbLoading,
          progress, storyView);
    }
    // id is the last value assigned, which is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
