/*
 * Binds the view_information_block layout. It has a FrameLayout root holding a MaterialCardView
 * container, a ConstraintLayout content area, an action CardView, an ImageView and three text
 * views. inflate delegates to bind, which resolves the seven child IDs in order and constructs the
 * binding only when all are found; otherwise it throws, naming the first absent ID.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInformationBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Cast to MaterialCardView in bind, so the container ID must sit on that class or a subclass; a
   * plain CardView there throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cvAction;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ViewInformationBlockBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView container, @NonNull ConstraintLayout content,
      @NonNull CardView cvAction, @NonNull ImageView ivRight, @NonNull TextView tvAction,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cvAction = cvAction;
    this.ivRight = ivRight;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ViewInformationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_information_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is container, content, cv_action, iv_right, tv_action, tv_desc, tv_title.
   * If both tv_desc and tv_title are absent, the exception names tv_desc, the earlier one. Each
   * result is cast to its declared widget class, so a matching ID on another widget type throws
   * ClassCastException.
   */
  @NonNull
  public static ViewInformationBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_action;
      CardView cvAction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAction == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all seven lookups succeed.
      return new ViewInformationBlockBinding((FrameLayout) rootView, container, content, cvAction,
          ivRight, tvAction, tvDesc, tvTitle);
    }
    // id still holds the last assigned constant, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
