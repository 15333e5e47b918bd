/*
 * Gives typed, direct references to the views of the catalog layout, whose root is a
 * SwipeRefreshLayout. bind() looks up eighteen ids in a fixed order and wraps the two included
 * shimmer rows in nested bindings. It takes swipeRefresh from the root itself rather than
 * searching for it. A missing id ends in an exception naming that id, so a returned instance never
 * holds a null field. The inflate overloads only put inflation and optional attachment in front of
 * bind().
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import gb.cydatra.R;
import gb.cydatra.ui.feature.cartmini.CartBarNew;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCatalogBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot(). It is the same object as the public swipeRefresh
   * field, because bind() gets both from the one root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Barrier barrierPromos;

  @NonNull
  public final Barrier barrierStory;

  @NonNull
  public final CartBarNew cartBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ScreenPlaceHolder errorPlaceholder;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvPromos;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final NestedScrollView scrollCatalog;

  @NonNull
  public final ShimmerFrameLayout shimmerGroups;

  /**
   * A nested binding over the included shimmer row, not the row's view, so that row's inner views
   * are reached through its own fields.
   */
  @NonNull
  public final ShimmerGoodsRowBinding shimmerPromoRow;

  /**
   * Like shimmerPromoRow, but built by the short row's binding class from a second included view.
   */
  @NonNull
  public final ShimmerGoodsRowShortBinding shimmerPromoRowShort;

  @NonNull
  public final ShimmerFrameLayout shimmerPromotions;

  @NonNull
  public final ShimmerFrameLayout shimmerStory;

  /**
   * Refers to the layout root rather than a searched child, so refresh settings made here apply to
   * the same view that getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvAllPromos;

  @NonNull
  public final TextView tvGroupsTitle;

  @NonNull
  public final TextView tvPromoTitle;

  /**
   * Private, so every instance comes out of bind() with each argument already checked for null.
   */
  private FragmentCatalogBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Barrier barrierPromos, @NonNull Barrier barrierStory, @NonNull CartBarNew cartBar,
      @NonNull ConstraintLayout content, @NonNull ScreenPlaceHolder errorPlaceholder,
      @NonNull ImageView ivFilter, @NonNull RecyclerView rvGroups, @NonNull RecyclerView rvPromos,
      @NonNull RecyclerView rvStories, @NonNull NestedScrollView scrollCatalog,
      @NonNull ShimmerFrameLayout shimmerGroups, @NonNull ShimmerGoodsRowBinding shimmerPromoRow,
      @NonNull ShimmerGoodsRowShortBinding shimmerPromoRowShort,
      @NonNull ShimmerFrameLayout shimmerPromotions, @NonNull ShimmerFrameLayout shimmerStory,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvAllPromos,
      @NonNull TextView tvGroupsTitle, @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.barrierPromos = barrierPromos;
    this.barrierStory = barrierStory;
    this.cartBar = cartBar;
    this.content = content;
    this.errorPlaceholder = errorPlaceholder;
    this.ivFilter = ivFilter;
    this.rvGroups = rvGroups;
    this.rvPromos = rvPromos;
    this.rvStories = rvStories;
    this.scrollCatalog = scrollCatalog;
    this.shimmerGroups = shimmerGroups;
    this.shimmerPromoRow = shimmerPromoRow;
    this.shimmerPromoRowShort = shimmerPromoRowShort;
    this.shimmerPromotions = shimmerPromotions;
    this.shimmerStory = shimmerStory;
    this.swipeRefresh = swipeRefresh;
    this.tvAllPromos = tvAllPromos;
    this.tvGroupsTitle = tvGroupsTitle;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attach is forced to false so that the inflated
    // layout itself, not parent, comes back as the View to bind.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    // parent must be non-null when attachToParent is true, because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the id that found nothing.
    int id;
    // Any break jumps past the return to the exception at the end. The first missing id in this
    // sequence is the one reported, even if others are missing too.
    missingId: {
      id = R.id.barrier_promos;
      // The generic result is cast to Barrier by the assignment, so a different view class under
      // this id fails with a ClassCastException rather than returning null.
      Barrier barrierPromos = ViewBindings.findChildViewById(rootView, id);
      if (barrierPromos == null) {
        break missingId;
      }

      id = R.id.barrier_story;
      Barrier barrierStory = ViewBindings.findChildViewById(rootView, id);
      if (barrierStory == null) {
        break missingId;
      }

      id = R.id.cart_bar;
      CartBarNew cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorPlaceholder;
      ScreenPlaceHolder errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rv_promos;
      RecyclerView rvPromos = ViewBindings.findChildViewById(rootView, id);
      if (rvPromos == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.scroll_catalog;
      NestedScrollView scrollCatalog = ViewBindings.findChildViewById(rootView, id);
      if (scrollCatalog == null) {
        break missingId;
      }

      id = R.id.shimmer_groups;
      ShimmerFrameLayout shimmerGroups = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGroups == null) {
        break missingId;
      }

      id = R.id.shimmer_promo_row;
      // Found as a plain View because it is only the root of an included layout.
      // ShimmerGoodsRowBinding then binds the views inside it.
      View shimmerPromoRow = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPromoRow == null) {
        break missingId;
      }
      ShimmerGoodsRowBinding binding_shimmerPromoRow = ShimmerGoodsRowBinding.bind(shimmerPromoRow);

      id = R.id.shimmer_promo_row_short;
      // Same pattern as the previous include, but with the short row binding class and a separate
      // id.
      View shimmerPromoRowShort = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPromoRowShort == null) {
        break missingId;
      }
      ShimmerGoodsRowShortBinding binding_shimmerPromoRowShort = ShimmerGoodsRowShortBinding.bind(shimmerPromoRowShort);

      id = R.id.shimmer_promotions;
      ShimmerFrameLayout shimmerPromotions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPromotions == null) {
        break missingId;
      }

      id = R.id.shimmer_story;
      ShimmerFrameLayout shimmerStory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStory == null) {
        break missingId;
      }

      // No lookup here, since the wanted view is the root itself. The cast throws
      // ClassCastException if the layout root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_all_promos;
      AppCompatTextView tvAllPromos = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPromos == null) {
        break missingId;
      }

      id = R.id.tv_groups_title;
      TextView tvGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. rootView is cast again for the private root
      // field, so the root and swipeRefresh point to one object.
      return new FragmentCatalogBinding((SwipeRefreshLayout) rootView, barrierPromos, barrierStory,
          cartBar, content, errorPlaceholder, ivFilter, rvGroups, rvPromos, rvStories,
          scrollCatalog, shimmerGroups, binding_shimmerPromoRow, binding_shimmerPromoRowShort,
          shimmerPromotions, shimmerStory, swipeRefresh, tvAllPromos, tvGroupsTitle, tvPromoTitle);
    }
    // Turns the numeric id left in id into its resource name. For example, a missing
    // tv_promo_title yields a message ending with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
