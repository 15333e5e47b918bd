/*
 * Binds the layout_delivery_datetime layout: a ConstraintLayout root with an action ImageView and
 * three TextViews for the schedule, its title and a required-field title. The inflate overloads
 * inflate without attaching, add the view to the parent on request, and delegate to bind. bind
 * resolves iv_delivery_action, tv_schedule, tv_schedule_title and tv_title_require in that order.
 * It returns a fully populated binding only when all four are found, and otherwise throws naming
 * the first one that is absent.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeliveryDatetimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeliveryAction;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvTitleRequire;

  private LayoutDeliveryDatetimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryAction, @NonNull TextView tvSchedule,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvTitleRequire) {
    this.rootView = rootView;
    this.ivDeliveryAction = ivDeliveryAction;
    this.tvSchedule = tvSchedule;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvTitleRequire = tvTitleRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching is done explicitly afterwards,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_delivery_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryDatetimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before each lookup. For example, if iv_delivery_action exists but
      // tv_schedule does not, the error names tv_schedule and the remaining two are never searched
      // for.
      id = R.id.iv_delivery_action;
      ImageView ivDeliveryAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryAction == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      // The final lookup; a failure here reports tv_title_require.
      id = R.id.tv_title_require;
      TextView tvTitleRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequire == null) {
        break missingId;
      }

      // All four views were found, so no public field can be null. The root cast still requires a
      // ConstraintLayout.
      return new LayoutDeliveryDatetimeBinding((ConstraintLayout) rootView, ivDeliveryAction,
          tvSchedule, tvScheduleTitle, tvTitleRequire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
