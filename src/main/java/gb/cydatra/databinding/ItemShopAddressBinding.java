/*
 * Holds references to the city, street and work time text views of the item_shop_address layout.
 * inflate creates the layout and passes its root to bind. bind locates the three views by id,
 * throws a NullPointerException naming the first one absent, and casts the root to
 * ConstraintLayout.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class ItemShopAddressBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView workTime;

  private ItemShopAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull TextView street, @NonNull TextView workTime) {
    this.rootView = rootView;
    this.city = city;
    this.street = street;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view whose layout params do not come from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when asked.
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order city, street, work time. If two views are missing, the error names
    // the earlier one.
    missingId: {
      id = R.id.tv_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShopAddressBinding((ConstraintLayout) rootView, city, street, workTime);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
