/*
 * Gives typed references to the stories screen: a FrameLayout root, a PullDismissLayout holding
 * the content, an error TextView and a ViewPager2. inflate builds R.layout.fragment_stories and
 * passes the root to bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import gb.cydatra.R;
import gb.cydatra.ui.view.stories.PullDismissLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind casts rootView itself into this field, so container and getRoot
   * return one FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PullDismissLayout content;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final ViewPager2 vpStories;

  private FragmentStoriesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull PullDismissLayout content, @NonNull TextView tvErrorMessage,
      @NonNull ViewPager2 vpStories) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.tvErrorMessage = tvErrorMessage;
    this.vpStories = vpStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView when asked, so the parent supplies
    // LayoutParams either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup here. The root cannot be missing, only of the wrong type, and in that case a
      // ClassCastException is thrown before any child is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      PullDismissLayout content = (PullDismissLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.vp_stories;
      ViewPager2 vpStories = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpStories == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((FrameLayout) rootView, container, content, tvErrorMessage,
          vpStories);
    }
    // Runs only after a break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
