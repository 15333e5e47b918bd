/*
 * Binds the fragment_coupons layout, whose top view is a SwipeRefreshLayout, to typed final
 * fields. inflate creates the layout and passes its top view to bind. bind looks up each required
 * child by ID in order and throws a NullPointerException naming the first one not found. The
 * refresh layout is not looked up: it is the root itself, so refreshLayout and getRoot return the
 * same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The cast in bind needs the view at place_holder to be a ScreenPlaceHolder or a subclass of it.
   */
  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final RecyclerView rvCoupons;

  /**
   * Not a child view: bind assigns the root here, so no missing-ID check covers it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private FragmentCouponsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Guideline glCenter,
      @NonNull Group groupEmpty, @NonNull ImageView ivGift, @NonNull ProgressBar pbLoading,
      @NonNull ScreenPlaceHolder placeHolder, @NonNull RecyclerView rvCoupons,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.groupEmpty = groupEmpty;
    this.ivGift = ivGift;
    this.pbLoading = pbLoading;
    this.placeHolder = placeHolder;
    this.rvCoupons = rvCoupons;
    this.refreshLayout = refreshLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the result's root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view, which bind casts
    // to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, which after a break is the missing one reported by the throw.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below.
    missingId: {
      id = R.id.gl_center;
      Guideline glCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ScreenPlaceHolder placeHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView rvCoupons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      // Cast instead of lookup; a root of another type throws ClassCastException here, before
      // tv_error_message is ever looked up.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new FragmentCouponsBinding((SwipeRefreshLayout) rootView, glCenter, groupEmpty, ivGift,
          pbLoading, placeHolder, rvCoupons, refreshLayout, tvErrorMessage, tvErrorTitle);
    }
    // A layout without tv_error_title fails with "Missing required view with ID:
    // gb.cydatra:id/tv_error_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
