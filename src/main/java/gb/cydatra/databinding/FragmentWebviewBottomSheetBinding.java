/*
 * Wraps the fragment_webview_bottom_sheet layout. inflate loads the layout without attaching it,
 * attaches it to a parent if asked, and passes the root to bind, which finds each child view by ID
 * and stores it in a final field. The close button and the content container are looked up without
 * a check and may be null. The other four views are required, and bind throws naming the first one
 * that is missing. getRoot returns the same ConstraintLayout that bind received.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.ObservableWebView;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebviewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with the btn_close ID; bind does not treat that as
   * an error, so callers must check it before use.
   */
  @Nullable
  public final ImageButton btnClose;

  @Nullable
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTrigger;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ObservableWebView webView;

  private FragmentWebviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageButton btnClose, @Nullable ConstraintLayout content,
      @NonNull ImageView ivTrigger, @NonNull ScreenPlaceHolder placeHolder,
      @NonNull ProgressBar progress, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.ivTrigger = ivTrigger;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs; adding it afterwards gives the same attachment. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_webview_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);

      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);

      // btn_close and content are looked up before id is first set and never break, so neither can
      // be the view named in the exception. From here on, lookup order decides which missing view
      // is reported.
      id = R.id.iv_trigger;
      ImageView ivTrigger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrigger == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ScreenPlaceHolder placeHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      ObservableWebView webView = (ObservableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentWebviewBottomSheetBinding((ConstraintLayout) rootView, btnClose, content,
          ivTrigger, placeHolder, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
