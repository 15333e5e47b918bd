/*
 * Holds typed references to the views of R.layout.fragment_goods_list. The inflate overloads build
 * the view tree and hand its root to bind, which looks up each ID under that root and passes the
 * results to the private constructor. IDs bound to @Nullable fields may be absent, in which case
 * their fields are null. If any other ID is absent, bind throws a NullPointerException naming the
 * first missing one in lookup order. getRoot returns the root ConstraintLayout that bind received.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.R;
import gb.cydatra.ui.feature.cartmini.CartBarNew;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public final class FragmentGoodsListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartBarNew cartBar;

  /**
   * Optional: bind looks this up without a check, so it is null whenever the inflated layout has
   * no view with R.id.divider. The same holds for errorPlaceholder, glPromotion,
   * goodsListContainer, ivListType, promotionBanner and promotionDivider.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LinearLayout emptyResult;

  @Nullable
  public final ScreenPlaceHolder errorPlaceholder;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final View fixLayout;

  @Nullable
  public final Guideline glPromotion;

  @Nullable
  public final ConstraintLayout goodsListContainer;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @Nullable
  public final ImageView ivListType;

  @NonNull
  public final MaterialButton openCatalog;

  @NonNull
  public final View progress;

  @Nullable
  public final ImageView promotionBanner;

  @Nullable
  public final View promotionDivider;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final ConstraintLayout sortingButton;

  @NonNull
  public final ConstraintLayout sortingContainer;

  @NonNull
  public final TextView tvBadge;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing, relying on bind for the non-null fields.
   */
  private FragmentGoodsListBinding(@NonNull ConstraintLayout rootView, @NonNull CartBarNew cartBar,
      @Nullable View divider, @NonNull TextView emptyListText, @NonNull LinearLayout emptyResult,
      @Nullable ScreenPlaceHolder errorPlaceholder, @NonNull ImageView filterButton,
      @NonNull View fixLayout, @Nullable Guideline glPromotion,
      @Nullable ConstraintLayout goodsListContainer, @NonNull RecyclerView goodsRecyclerView,
      @Nullable ImageView ivListType, @NonNull MaterialButton openCatalog, @NonNull View progress,
      @Nullable ImageView promotionBanner, @Nullable View promotionDivider,
      @NonNull ImageView sortImage, @NonNull TextView sortText,
      @NonNull ConstraintLayout sortingButton, @NonNull ConstraintLayout sortingContainer,
      @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.cartBar = cartBar;
    this.divider = divider;
    this.emptyListText = emptyListText;
    this.emptyResult = emptyResult;
    this.errorPlaceholder = errorPlaceholder;
    this.filterButton = filterButton;
    this.fixLayout = fixLayout;
    this.glPromotion = glPromotion;
    this.goodsListContainer = goodsListContainer;
    this.goodsRecyclerView = goodsRecyclerView;
    this.ivListType = ivListType;
    this.openCatalog = openCatalog;
    this.progress = progress;
    this.promotionBanner = promotionBanner;
    this.promotionDivider = promotionDivider;
    this.sortImage = sortImage;
    this.sortText = sortText;
    this.sortingButton = sortingButton;
    this.sortingContainer = sortingContainer;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and with
    // attachToParent false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the parent, when given, only supplies layout
    // params for the root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    // Each required lookup first stores its ID in id, so after a break id holds the ID of the view
    // that was missing. For example, if cart_bar is found but empty_list_text is not, id equals
    // R.id.empty_list_text when the block exits.
    missingId: {
      id = R.id.cart_bar;
      CartBarNew cartBar = ViewBindings.findChildViewById(rootView, R.id.cart_bar);
      if (cartBar == null) {
        break missingId;
      }

      // No id assignment and no null check: divider is optional, so a missing view here never ends
      // the block.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, R.id.empty_list_text);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.empty_result;
      LinearLayout emptyResult = ViewBindings.findChildViewById(rootView, R.id.empty_result);
      if (emptyResult == null) {
        break missingId;
      }

      ScreenPlaceHolder errorPlaceholder = ViewBindings.findChildViewById(rootView, R.id.errorPlaceholder);

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, R.id.filter_button);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.fix_layout;
      View fixLayout = ViewBindings.findChildViewById(rootView, R.id.fix_layout);
      if (fixLayout == null) {
        break missingId;
      }

      // glPromotion and goodsListContainer are optional as well and may stay null.
      Guideline glPromotion = ViewBindings.findChildViewById(rootView, R.id.gl_promotion);

      ConstraintLayout goodsListContainer = ViewBindings.findChildViewById(rootView, R.id.goods_list_container);

      id = R.id.goods_recycler_view;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.goods_recycler_view);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      ImageView ivListType = ViewBindings.findChildViewById(rootView, R.id.iv_list_type);

      id = R.id.open_catalog;
      MaterialButton openCatalog = ViewBindings.findChildViewById(rootView, R.id.open_catalog);
      if (openCatalog == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      ImageView promotionBanner = ViewBindings.findChildViewById(rootView, R.id.promotion_banner);

      View promotionDivider = ViewBindings.findChildViewById(rootView, R.id.promotion_divider);

      id = R.id.sort_image;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, R.id.sort_image);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, R.id.sort_text);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.sorting_button;
      ConstraintLayout sortingButton = ViewBindings.findChildViewById(rootView, R.id.sorting_button);
      if (sortingButton == null) {
        break missingId;
      }

      id = R.id.sorting_container;
      ConstraintLayout sortingContainer = ViewBindings.findChildViewById(rootView, R.id.sorting_container);
      if (sortingContainer == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, R.id.tv_badge);
      if (tvBadge == null) {
        break missingId;
      }

      // Reached only when all 13 required lookups found a view; the cast throws a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentGoodsListBinding((ConstraintLayout) rootView, cartBar, divider,
          emptyListText, emptyResult, errorPlaceholder, filterButton, fixLayout, glPromotion,
          goodsListContainer, goodsRecyclerView, ivListType, openCatalog, progress, promotionBanner,
          promotionDivider, sortImage, sortText, sortingButton, sortingContainer, tvBadge);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, so when
    // sort_text is missing the message ends with the name of that ID in that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
