/*
 * Holds direct references to the views of R.layout.fragment_search, with no data variables and no
 * rebinding. inflate always inflates without attaching, attaches the root itself when asked, and
 * passes that root to bind. bind looks up twenty required child ids in a fixed order and builds
 * the object only when all of them are found. The root must be a ConstraintLayout, since bind
 * casts it. Every field is final and assigned once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;
import gb.cydatra.ui.feature.cartmini.CartBarNew;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ConstraintLayout btnSorting;

  @NonNull
  public final CartBarNew cartBar;

  @NonNull
  public final TextView clearSearchHistoryText;

  @NonNull
  public final ConstraintLayout containerSorting;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Group placeholderGroup;

  @NonNull
  public final Group searchHistoryGroup;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final ImageView listTypeImage;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final ScreenPlaceHolder noInternetPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final TextView searchHistoryText;

  @NonNull
  public final TextView sortText;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFilter,
      @NonNull ConstraintLayout btnSorting, @NonNull CartBarNew cartBar,
      @NonNull TextView clearSearchHistoryText, @NonNull ConstraintLayout containerSorting,
      @NonNull Guideline centerGuideline, @NonNull Group placeholderGroup,
      @NonNull Group searchHistoryGroup, @NonNull ImageView emptyListImage,
      @NonNull ImageView listTypeImage, @NonNull ImageView sortImage,
      @NonNull ScreenPlaceHolder noInternetPlaceholder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView goodsRecyclerView, @NonNull RecyclerView searchHistoryRecyclerView,
      @NonNull TextView badgeText, @NonNull TextView emptyListText,
      @NonNull TextView searchHintText, @NonNull TextView searchHistoryText,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSorting = btnSorting;
    this.cartBar = cartBar;
    this.clearSearchHistoryText = clearSearchHistoryText;
    this.containerSorting = containerSorting;
    this.centerGuideline = centerGuideline;
    this.placeholderGroup = placeholderGroup;
    this.searchHistoryGroup = searchHistoryGroup;
    this.emptyListImage = emptyListImage;
    this.listTypeImage = listTypeImage;
    this.sortImage = sortImage;
    this.noInternetPlaceholder = noInternetPlaceholder;
    this.progressBar = progressBar;
    this.goodsRecyclerView = goodsRecyclerView;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.badgeText = badgeText;
    this.emptyListText = emptyListText;
    this.searchHintText = searchHintText;
    this.searchHistoryText = searchHistoryText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind as rootView.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps root equal to the inflated layout. With
    // attachToRoot true, LayoutInflater would return parent instead, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    // Each lookup assigns id before it searches, so after a break id holds the view that was
    // missing. The search stops at the first failure: if tv_badge is absent, tv_empty_list and the
    // later ids are never looked up.
    missingId: {
      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sorting;
      ConstraintLayout btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) {
        break missingId;
      }

      id = R.id.cart_bar;
      CartBarNew cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }

      // From here on, resource ids and field names differ. clear_search_history fills
      // clearSearchHistoryText, gl_center fills centerGuideline and groupPlaceholder fills
      // placeholderGroup.
      id = R.id.clear_search_history;
      TextView clearSearchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistoryText == null) {
        break missingId;
      }

      id = R.id.container_sorting;
      ConstraintLayout containerSorting = ViewBindings.findChildViewById(rootView, id);
      if (containerSorting == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.groupPlaceholder;
      Group placeholderGroup = ViewBindings.findChildViewById(rootView, id);
      if (placeholderGroup == null) {
        break missingId;
      }

      id = R.id.group_search_history;
      Group searchHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryGroup == null) {
        break missingId;
      }

      id = R.id.iv_empty_list;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.iv_list_type;
      ImageView listTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (listTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.noInternetPlaceholder;
      ScreenPlaceHolder noInternetPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noInternetPlaceholder == null) {
        break missingId;
      }

      // progress fills progressBar, rv_goods fills goodsRecyclerView and rv_search_history fills
      // searchHistoryRecyclerView.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView searchHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }

      // tv_badge, tv_empty_list, tv_search_hint, tv_search_history and tv_sort fill badgeText,
      // emptyListText, searchHintText, searchHistoryText and sortText, in that order.
      id = R.id.tv_badge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast of rootView throws a
      // ClassCastException if the root is not a ConstraintLayout, before the constructor runs.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnFilter, btnSorting, cartBar,
          clearSearchHistoryText, containerSorting, centerGuideline, placeholderGroup,
          searchHistoryGroup, emptyListImage, listTypeImage, sortImage, noInternetPlaceholder,
          progressBar, goodsRecyclerView, searchHistoryRecyclerView, badgeText, emptyListText,
          searchHintText, searchHistoryText, sortText);
    }
    // Converts the failing id into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
