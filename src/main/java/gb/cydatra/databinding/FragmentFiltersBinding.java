/*
 * Holds references to the filters screen's views: two RecyclerViews, apply and reset buttons in
 * two button bars, a search view, dividers, a progress bar, an error placeholder, two
 * ConstraintLayout Groups, and an included row exposed through its own binding. inflate builds the
 * layout and hands it to bind. bind resolves all eighteen lookups in a fixed order before calling
 * the constructor. The first lookup that fails ends in an exception naming its id, so a returned
 * instance has no null field.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.SearchView;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnChooserApply;

  @NonNull
  public final Button btnFiltersApply;

  @NonNull
  public final Button btnFiltersReset;

  @NonNull
  public final View chooseAllDivider;

  @NonNull
  public final View chooserButtonsDivider;

  @NonNull
  public final ConstraintLayout clChooserButtons;

  @NonNull
  public final ConstraintLayout clFilterButtons;

  @NonNull
  public final ScreenPlaceHolder errorPlaceholder;

  @NonNull
  public final View filterButtonsDivider;

  @NonNull
  public final View fixLayout;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views change together.
   */
  @NonNull
  public final Group groupFilters;

  @NonNull
  public final Group groupListChooser;

  /**
   * The binding of the included row, built with ItemFilterBooleanBinding.bind. Its inner views are
   * reached through it, not through this class.
   */
  @NonNull
  public final ItemFilterBooleanBinding layoutChooseAll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvListChooser;

  @NonNull
  public final View searchDivider;

  /**
   * This is the SearchView class from gb.cydatra.ui.view, as imported, not a platform or AndroidX
   * widget with the same simple name.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentFiltersBinding(@NonNull ConstraintLayout root, @NonNull Button btnChooserApply,
      @NonNull Button btnFiltersApply, @NonNull Button btnFiltersReset,
      @NonNull View chooseAllDivider, @NonNull View chooserButtonsDivider,
      @NonNull ConstraintLayout clChooserButtons, @NonNull ConstraintLayout clFilterButtons,
      @NonNull ScreenPlaceHolder errorPlaceholder, @NonNull View filterButtonsDivider,
      @NonNull View fixLayout, @NonNull Group groupFilters, @NonNull Group groupListChooser,
      @NonNull ItemFilterBooleanBinding layoutChooseAll, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvListChooser,
      @NonNull View searchDivider, @NonNull SearchView searchView) {
    this.root = root;
    this.btnChooserApply = btnChooserApply;
    this.btnFiltersApply = btnFiltersApply;
    this.btnFiltersReset = btnFiltersReset;
    this.chooseAllDivider = chooseAllDivider;
    this.chooserButtonsDivider = chooserButtonsDivider;
    this.clChooserButtons = clChooserButtons;
    this.clFilterButtons = clFilterButtons;
    this.errorPlaceholder = errorPlaceholder;
    this.filterButtonsDivider = filterButtonsDivider;
    this.fixLayout = fixLayout;
    this.groupFilters = groupFilters;
    this.groupListChooser = groupListChooser;
    this.layoutChooseAll = layoutChooseAll;
    this.progress = progress;
    this.rvFilters = rvFilters;
    this.rvListChooser = rvListChooser;
    this.searchDivider = searchDivider;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when break leaves the block, id holds the one that
    // failed. For example, if only search_view is absent, every earlier lookup passes and the
    // message names search_view.
    missingId: {
      id = R.id.btn_chooser_apply;
      Button btnChooserApply = ViewBindings.findChildViewById(rootView, id);
      if (btnChooserApply == null) {
        break missingId;
      }

      id = R.id.btn_filters_apply;
      Button btnFiltersApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltersApply == null) {
        break missingId;
      }

      id = R.id.btn_filters_reset;
      Button btnFiltersReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltersReset == null) {
        break missingId;
      }

      id = R.id.choose_all_divider;
      View chooseAllDivider = ViewBindings.findChildViewById(rootView, id);
      if (chooseAllDivider == null) {
        break missingId;
      }

      id = R.id.chooser_buttons_divider;
      View chooserButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (chooserButtonsDivider == null) {
        break missingId;
      }

      id = R.id.cl_chooser_buttons;
      ConstraintLayout clChooserButtons = ViewBindings.findChildViewById(rootView, id);
      if (clChooserButtons == null) {
        break missingId;
      }

      id = R.id.cl_filter_buttons;
      ConstraintLayout clFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (clFilterButtons == null) {
        break missingId;
      }

      // This id is written errorPlaceholder in R, unlike its snake_case neighbours, so an error
      // message names it in that form.
      id = R.id.errorPlaceholder;
      ScreenPlaceHolder errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.filter_buttons_divider;
      View filterButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonsDivider == null) {
        break missingId;
      }

      id = R.id.fix_layout;
      View fixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixLayout == null) {
        break missingId;
      }

      id = R.id.group_filters;
      // The found view is cast to Group on assignment. A view of another class with this id throws
      // ClassCastException there, not at the null check.
      Group groupFilters = ViewBindings.findChildViewById(rootView, id);
      if (groupFilters == null) {
        break missingId;
      }

      id = R.id.group_list_chooser;
      Group groupListChooser = ViewBindings.findChildViewById(rootView, id);
      if (groupListChooser == null) {
        break missingId;
      }

      id = R.id.layout_choose_all;
      View layoutChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseAll == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the include is
      // therefore reported ahead of any later missing view in this layout, such as rv_filters.
      ItemFilterBooleanBinding binding_layoutChooseAll = ItemFilterBooleanBinding.bind(layoutChooseAll);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rv_list_chooser;
      RecyclerView rvListChooser = ViewBindings.findChildViewById(rootView, id);
      if (rvListChooser == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The arguments must keep the
      // constructor's order, because many parameters share the View or Button type and a swap
      // would still compile.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, btnChooserApply, btnFiltersApply,
          btnFiltersReset, chooseAllDivider, chooserButtonsDivider, clChooserButtons, clFilterButtons,
          errorPlaceholder, filterButtonsDivider, fixLayout, groupFilters, groupListChooser,
          binding_layoutChooseAll, progress, rvFilters, rvListChooser, searchDivider, searchView);
    }
    // Reached only through a break. It converts the failed id to its resource name and uses that
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
