/*
 * Holds the one ImageView of R.layout.fragment_image, whose root is a ConstraintLayout. inflate
 * builds the view tree and passes its root to bind, which looks the view up and throws if it is
 * missing.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching and throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the missing required view.
    int id;
    missingId: {
      id = R.id.image;
      // R.id.image is required: when this lookup returns null, the break reaches the throw below
      // with id still holding R.id.image. A root that is not a ConstraintLayout fails at the cast
      // instead.
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      return new FragmentImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
