/*
 * Binds the views of the fragment_container_bottom_sheet layout to typed final fields. Either
 * inflate overload creates the layout and passes its top view to bind. bind looks up each child ID
 * in turn, checks the required ones and builds one instance holding them. btn_close, logo,
 * logo_name and spacerButtonBack may be absent and then stay null. If any other view is missing,
 * bind throws a NullPointerException naming that ID instead of returning.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when bind found no btn_close view in the inflated layout, so callers must check it before
   * use.
   */
  @Nullable
  public final ImageButton btnClose;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTrigger;

  @Nullable
  public final ImageView logo;

  @Nullable
  public final ImageView logoName;

  @Nullable
  public final View spacerButtonBack;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentContainerBottomSheetBinding(@NonNull LinearLayout rootView,
      @Nullable ImageButton btnClose, @NonNull View container, @NonNull ImageView ivAction,
      @NonNull ImageView ivBack, @NonNull ImageView ivTrigger, @Nullable ImageView logo,
      @Nullable ImageView logoName, @Nullable View spacerButtonBack, @NonNull LinearLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.ivTrigger = ivTrigger;
    this.logo = logo;
    this.logoName = logoName;
    this.spacerButtonBack = spacerButtonBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout's own top view that bind needs; passing parent
    // still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_container_bottom_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the required view
    // that was not found.
    int id;
    missingId: {
      // btn_close, logo, logo_name and spacerButtonBack are optional
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      // A null required view breaks to the throw below; the optional lookups before and after this
      // never break and store null as is.
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_trigger;
      ImageView ivTrigger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrigger == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo_name;
      ImageView logoName = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.spacerButtonBack;
      View spacerButtonBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentContainerBottomSheetBinding((LinearLayout) rootView, btnClose, container,
          ivAction, ivBack, ivTrigger, logo, logoName, spacerButtonBack, toolbar, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so a layout without iv_back fails
    // with "Missing required view with ID: gb.cydatra:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
