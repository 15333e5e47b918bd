/*
 * Binds the fragment_delivery_datetime layout, whose root is a RelativeLayout, to typed fields: a
 * select button, date and time RecyclerViews, a ShimmerFrameLayout and a bottom divider. inflate
 * creates the layout and passes its top view to bind. bind looks up each ID in order and throws a
 * NullPointerException naming the first one not found. All five views are required.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeliveryDatetimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTime;

  /**
   * From the Facebook shimmer library; bind only finds it, and starting or stopping the shimmer is
   * left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTime;

  @NonNull
  public final View viewDividerBottom;

  private FragmentDeliveryDatetimeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelect, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTime,
      @NonNull ShimmerFrameLayout shimmerTime, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.rvDate = rvDate;
    this.rvTime = rvTime;
    this.shimmerTime = shimmerTime;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view, which bind casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_delivery_datetime, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDatetimeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the throw can name the one that failed.
    int id;
    // A break here skips the return and lands on the throw below.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.shimmer_time;
      ShimmerFrameLayout shimmerTime = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTime == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; a non-RelativeLayout root throws
      // ClassCastException here.
      return new FragmentDeliveryDatetimeBinding((RelativeLayout) rootView, btnSelect, rvDate,
          rvTime, shimmerTime, viewDividerBottom);
    }
    // A layout without rv_time fails with "Missing required view with ID: gb.cydatra:id/rv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
