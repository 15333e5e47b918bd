/*
 * Holds direct references to the views of the delivery method screen, whose root is a
 * ConstraintLayout. The root contains a button, a list, a title, a progress bar, dividers and two
 * included layouts, each exposed as its own binding. Instances come only from bind, either called
 * directly on an existing view or through inflate, which inflates the layout and then binds it.
 * bind looks up each required view in a fixed order and throws on the first one it cannot find, so
 * a returned instance has no null fields.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class FragmentDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnSelect;

  /**
   * This is a nested binding for the included address layout, not a plain view, and that layout's
   * children are reached through it.
   */
  @NonNull
  public final LayoutDeliveryPickAddressBinding containerAddress;

  @NonNull
  public final LayoutDeliveryDatetimeBinding containerDateTime;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDividerAddressTop;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  private FragmentDeliveryMethodBinding(@NonNull ConstraintLayout root, @NonNull Button btnSelect,
      @NonNull LayoutDeliveryPickAddressBinding containerAddress,
      @NonNull LayoutDeliveryDatetimeBinding containerDateTime, @NonNull ImageView ivInfo,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvMethods, @NonNull TextView tvTitle,
      @NonNull View viewDividerAddressTop, @NonNull View viewDividerBottom,
      @NonNull View viewDividerTop) {
    this.root = root;
    this.btnSelect = btnSelect;
    this.containerAddress = containerAddress;
    this.containerDateTime = containerDateTime;
    this.ivInfo = ivInfo;
    this.progress = progress;
    this.rvMethods = rvMethods;
    this.tvTitle = tvTitle;
    this.viewDividerAddressTop = viewDividerAddressTop;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, and the view is
    // attached separately below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMethodBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When the labeled block is left early, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.container_address;
      View containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }
      // The include is bound at once. A view missing inside it fails in that nested bind, before
      // the later lookups here such as iv_info.
      LayoutDeliveryPickAddressBinding binding_containerAddress = LayoutDeliveryPickAddressBinding.bind(containerAddress);

      id = R.id.container_date_time;
      View containerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTime == null) {
        break missingId;
      }
      LayoutDeliveryDatetimeBinding binding_containerDateTime = LayoutDeliveryDatetimeBinding.bind(containerDateTime);

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_methods;
      RecyclerView rvMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvMethods == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_address_top;
      View viewDividerAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAddressTop == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another class throws
      // ClassCastException. The same happens for a child found with the right id but the wrong
      // class, at its assignment above.
      return new FragmentDeliveryMethodBinding((ConstraintLayout) rootView, btnSelect,
          binding_containerAddress, binding_containerDateTime, ivInfo, progress, rvMethods, tvTitle,
          viewDividerAddressTop, viewDividerBottom, viewDividerTop);
    }
    // Reached only through a break. It turns the last id tried into its resource name: a layout
    // without the title, for example, gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
