/*
 * Gives typed, non-null references to the children of the stores map layout, so each view is
 * looked up once instead of at every use. Both inflate overloads build the tree from
 * R.layout.fragment_stores_map and pass the root to bind. bind finds thirteen children by id in a
 * fixed order and builds the instance only when all of them are present. The first absent id ends
 * the search and is named in a NullPointerException. The root itself must be a ConstraintLayout,
 * because bind casts it when it constructs the result.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoresMapBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the child fields are public but final, and
   * the private constructor assigns each of them once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final FloatingActionButton btnList;

  @NonNull
  public final FloatingActionButton btnLocate;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Group groupSchedule;

  /**
   * This class only stores the map view; it makes no lifecycle calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAvailableCatalogs;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final ConstraintLayout vgShopInfo;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentStoresMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBack, @NonNull Button btnClose,
      @NonNull FloatingActionButton btnList, @NonNull FloatingActionButton btnLocate,
      @NonNull Button btnSelect, @NonNull Group groupSchedule, @NonNull MapView mapView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAvailableCatalogs,
      @NonNull TextView tvAddress, @NonNull TextView tvSchedule, @NonNull TextView tvScheduleTitle,
      @NonNull ConstraintLayout vgShopInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnList = btnList;
    this.btnLocate = btnLocate;
    this.btnSelect = btnSelect;
    this.groupSchedule = groupSchedule;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.rvAvailableCatalogs = rvAvailableCatalogs;
    this.tvAddress = tvAddress;
    this.tvSchedule = tvSchedule;
    this.tvScheduleTitle = tvScheduleTitle;
    this.vgShopInfo = vgShopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and no parent LayoutParams are generated
   * for it.
   */
  @NonNull
  public static FragmentStoresMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent still supplies LayoutParams for the
    // root and the attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stores_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresMapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this labeled block with break and skips the return. The code after
    // the block therefore runs only when a view is missing, and id then still holds the id that
    // failed.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants; the cast throws a ClassCastException if
      // the id belongs to a view of another type.
      FloatingActionButton btnBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_list;
      FloatingActionButton btnList = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      FloatingActionButton btnLocate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.group_schedule;
      Group groupSchedule = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSchedule == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The field is named progressBar, but the layout id is progress.
      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_available_catalogs;
      RecyclerView rvAvailableCatalogs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableCatalogs == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.vg_shop_info;
      ConstraintLayout vgShopInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vgShopInfo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws a ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentStoresMapBinding((ConstraintLayout) rootView, btnBack, btnClose, btnList,
          btnLocate, btnSelect, groupSchedule, mapView, progressBar, rvAvailableCatalogs, tvAddress,
          tvSchedule, tvScheduleTitle, vgShopInfo);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
