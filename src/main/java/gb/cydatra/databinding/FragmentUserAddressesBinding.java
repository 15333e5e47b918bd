/*
 * Gives typed references to an address picker screen: a list of addresses, a select button, a
 * title, an add-address label, three divider views, a progress bar, a Group and a nested binding
 * for an included date and time block. inflate builds R.layout.fragment_user_addresses and calls
 * bind. bind finds each child by id in order and throws a NullPointerException naming the first id
 * that is absent. The included block is found as a plain View and handed to
 * LayoutDeliveryDatetimeBinding.bind, so that class resolves its children, not this one.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  /**
   * A nested binding rather than a view; its root and children come from
   * LayoutDeliveryDatetimeBinding.bind.
   */
  @NonNull
  public final LayoutDeliveryDatetimeBinding containerDateTime;

  @NonNull
  public final Group groupTimeSelector;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three dividers are typed as plain View, so bind stores them without a cast.
   */
  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTimeTop;

  @NonNull
  public final View viewDividerTop;

  private FragmentUserAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelect, @NonNull LayoutDeliveryDatetimeBinding containerDateTime,
      @NonNull Group groupTimeSelector, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvAddresses, @NonNull TextView tvAddNewAddress,
      @NonNull TextView tvTitle, @NonNull View viewDividerBottom,
      @NonNull View viewDividerTimeTop, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.containerDateTime = containerDateTime;
    this.groupTimeSelector = groupTimeSelector;
    this.progress = progress;
    this.rvAddresses = rvAddresses;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvTitle = tvTitle;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTimeTop = viewDividerTimeTop;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can supply LayoutParams; addView then
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAddressesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.container_date_time;
      // Fetched as a plain View because it only serves as the root passed to the nested bind call
      // below.
      View containerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTime == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception it throws propagates out of this bind,
      // and if a later id is missing, the nested binding is dropped along with the rest.
      LayoutDeliveryDatetimeBinding binding_containerDateTime = LayoutDeliveryDatetimeBinding.bind(containerDateTime);

      id = R.id.group_time_selector;
      Group groupTimeSelector = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTimeSelector == null) {
        break missingId;
      }

      // Uses R.id.progress; the search covers only this root's descendants, so the same id in
      // other layouts does not clash.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tv_add_new_address;
      TextView tvAddNewAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_divider_time_top;
      View viewDividerTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTimeTop == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // Stores the nested binding object, not the containerDateTime view itself.
      return new FragmentUserAddressesBinding((ConstraintLayout) rootView, btnSelect,
          binding_containerDateTime, groupTimeSelector, progress, rvAddresses, tvAddNewAddress,
          tvTitle, viewDividerBottom, viewDividerTimeTop, viewDividerTop);
    }
    // id holds the lookup that failed; a failure inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
