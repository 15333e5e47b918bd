/*
 * Binds the item_time_slot layout, a ConstraintLayout holding three TextViews: tv_desc,
 * tv_left_time and tv_time. The inflate overloads produce the root view and pass it to bind. bind
 * checks the three IDs in order and stops at the first one that is absent. Its error names that
 * ID, so a maintainer who renames a view in the layout sees which reference broke.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvTime;

  private ItemTimeSlotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvLeftTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLeftTime = tvLeftTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only if tv_desc was found. If tv_left_time is then missing, id now holds
      // tv_left_time, and the message reports it.
      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three lookups succeeded, so every final field is assigned a non-null view.
      return new ItemTimeSlotBinding((ConstraintLayout) rootView, tvDesc, tvLeftTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
