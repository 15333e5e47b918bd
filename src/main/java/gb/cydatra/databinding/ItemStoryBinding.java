/*
 * Binds the item_story layout: a root FrameLayout, exposed both through getRoot() and as the
 * content field, plus one ShapeableImageView for the background. The inflate overloads inflate
 * without attaching, attach by hand if asked, and then hand the view to bind. bind fails with a
 * NullPointerException naming iv_story_background when that child cannot be found.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ShapeableImageView ivStoryBackground;

  private ItemStoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ShapeableImageView ivStoryBackground) {
    this.rootView = rootView;
    this.content = content;
    this.ivStoryBackground = ivStoryBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching happens
    // on the next lines, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root itself rather than a looked-up child, so content and getRoot() are the
      // same view. This cast runs before any lookup, so a root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.iv_story_background;
      ShapeableImageView ivStoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryBackground == null) {
        break missingId;
      }

      return new ItemStoryBinding((FrameLayout) rootView, content, ivStoryBackground);
    }
    // Reached only through the break, when id holds iv_story_background; the ID is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
