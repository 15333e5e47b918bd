/*
 * Binds the view_story_page layout: a ConstraintLayout root with text views, an action card, an
 * error placeholder, a full-screen image, two guidelines, a progress bar and three plain views.
 * inflate delegates to bind, which resolves thirteen child IDs and takes the root itself as
 * layoutRoot, building the instance only when every lookup succeeds. The root therefore appears
 * twice: as rootView behind getRoot and as the public layoutRoot field.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoryPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so the cast in bind accepts a TextView or any subclass under btn_action.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ConstraintLayout contentText;

  @NonNull
  public final CardView cvAction;

  /**
   * bind casts the error_holder view to ScreenPlaceHolder from gb.cydatra.ui.view, so that ID must
   * be on that class or a subclass.
   */
  @NonNull
  public final ScreenPlaceHolder errorHolder;

  @NonNull
  public final ImageView fullScreenImage;

  /**
   * Guideline is a ConstraintLayout helper that positions constraints and is not drawn; glCenter
   * and glCenterHor are still required like the other views.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glCenterHor;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Refers to the same object as rootView. bind casts the root rather than looking it up, so no
   * missing-ID error can name it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  /**
   * viewBackground, viewNext and viewPrev are typed as plain View, so any widget class with those
   * IDs is accepted.
   */
  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPrev;

  private ViewStoryPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull ConstraintLayout contentText, @NonNull CardView cvAction,
      @NonNull ScreenPlaceHolder errorHolder, @NonNull ImageView fullScreenImage,
      @NonNull Guideline glCenter, @NonNull Guideline glCenterHor, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewBackground, @NonNull View viewNext, @NonNull View viewPrev) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.contentText = contentText;
    this.cvAction = cvAction;
    this.errorHolder = errorHolder;
    this.fullScreenImage = fullScreenImage;
    this.glCenter = glCenter;
    this.glCenterHor = glCenterHor;
    this.pbLoading = pbLoading;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewNext = viewNext;
    this.viewPrev = viewPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is added by addView after
   * inflation with attach false.
   */
  @NonNull
  public static ViewStoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_story_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_action to view_prev in declaration order. Example: if pb_loading and
   * view_prev are both absent, seven lookups pass, the eighth breaks out, and the exception names
   * pb_loading.
   */
  @NonNull
  public static ViewStoryPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.content_text;
      ConstraintLayout contentText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.cv_action;
      CardView cvAction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAction == null) {
        break missingId;
      }

      id = R.id.error_holder;
      ScreenPlaceHolder errorHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
      if (errorHolder == null) {
        break missingId;
      }

      id = R.id.full_screen_image;
      ImageView fullScreenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_center_hor;
      Guideline glCenterHor = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCenterHor == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // This cast sits between the pb_loading and tv_desc lookups. A root that is not a
      // ConstraintLayout throws ClassCastException once the first eight children are found, before
      // the remaining five are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_prev;
      View viewPrev = ViewBindings.findChildViewById(rootView, id);
      if (viewPrev == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as layoutRoot.
      return new ViewStoryPageBinding((ConstraintLayout) rootView, btnAction, contentText, cvAction,
          errorHolder, fullScreenImage, glCenter, glCenterHor, pbLoading, layoutRoot, tvDesc,
          tvTitle, viewBackground, viewNext, viewPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
