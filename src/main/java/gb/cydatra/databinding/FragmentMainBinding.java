/*
 * Holds typed references to the views of the fragment_main layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order, wraps the QR
 * banner root in its own binding and passes everything to the private constructor. The first
 * required id that is absent stops the lookups and is reported in a NullPointerException. The
 * resulting object never changes: every field is final and is set once in the constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import gb.cydatra.R;
import gb.cydatra.ui.view.InformationBlockView;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Every public field is a view found under the inflated root, and none is null once bind returns,
 * because bind throws instead of building a partly filled object.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the root typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The three Barrier fields are ConstraintLayout helpers rather than visible widgets, yet bind
   * still requires each of them, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final Barrier barrierPromotions;

  @NonNull
  public final Barrier barrierStory;

  @NonNull
  public final MaterialButton connectWithUsButton;

  @NonNull
  public final ConstraintLayout shareAppLayout;

  @NonNull
  public final ConstraintLayout supportChatLayout;

  /**
   * A Group lets callers set the visibility of several views at once through the ConstraintLayout
   * Group helper; which views belong to each group is set in the layout, not in this class.
   */
  @NonNull
  public final Group productsGroup;

  @NonNull
  public final Group storiesGroup;

  @NonNull
  public final ImageView arrowUpImage;

  @NonNull
  public final ImageView chatIconImage;

  /**
   * Unlike the other fields, this is not a View but the binding of the included banner layout,
   * built in bind from the view with id lt_qr_code_banner; the banner's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutQrCodeBannerBinding qrCodeBanner;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final RecyclerView buttonsRecycler;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final RecyclerView storiesRecycler;

  @NonNull
  public final ShimmerFrameLayout buttonsShimmer;

  @NonNull
  public final ShimmerFrameLayout productsShimmer;

  @NonNull
  public final ShimmerFrameLayout storyShimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view in the layout with this id must
   * be that class or a subclass; otherwise the generic assignment from findChildViewById fails
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView allPromosText;

  @NonNull
  public final TextView discounterPromoText;

  @NonNull
  public final TextView shareDescText;

  @NonNull
  public final TextView shareTitleText;

  @NonNull
  public final TextView storyTitleText;

  @NonNull
  public final TextView supportChatText;

  @NonNull
  public final TextView unreadMessagesCountText;

  @NonNull
  public final InformationBlockView infoBlockView;

  /**
   * Only bind calls this, after it has checked each required argument for null, so the NonNull
   * annotations hold for every instance.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootLayout, @NonNull Barrier barrierButtons,
      @NonNull Barrier barrierPromotions, @NonNull Barrier barrierStory,
      @NonNull MaterialButton connectWithUsButton, @NonNull ConstraintLayout shareAppLayout,
      @NonNull ConstraintLayout supportChatLayout, @NonNull Group productsGroup,
      @NonNull Group storiesGroup, @NonNull ImageView arrowUpImage,
      @NonNull ImageView chatIconImage, @NonNull LayoutQrCodeBannerBinding qrCodeBanner,
      @NonNull ScreenPlaceHolder placeHolder, @NonNull RecyclerView buttonsRecycler,
      @NonNull RecyclerView productsRecycler, @NonNull RecyclerView storiesRecycler,
      @NonNull ShimmerFrameLayout buttonsShimmer, @NonNull ShimmerFrameLayout productsShimmer,
      @NonNull ShimmerFrameLayout storyShimmer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView allPromosText, @NonNull TextView discounterPromoText,
      @NonNull TextView shareDescText, @NonNull TextView shareTitleText,
      @NonNull TextView storyTitleText, @NonNull TextView supportChatText,
      @NonNull TextView unreadMessagesCountText, @NonNull InformationBlockView infoBlockView) {
    this.rootLayout = rootLayout;
    this.barrierButtons = barrierButtons;
    this.barrierPromotions = barrierPromotions;
    this.barrierStory = barrierStory;
    this.connectWithUsButton = connectWithUsButton;
    this.shareAppLayout = shareAppLayout;
    this.supportChatLayout = supportChatLayout;
    this.productsGroup = productsGroup;
    this.storiesGroup = storiesGroup;
    this.arrowUpImage = arrowUpImage;
    this.chatIconImage = chatIconImage;
    this.qrCodeBanner = qrCodeBanner;
    this.placeHolder = placeHolder;
    this.buttonsRecycler = buttonsRecycler;
    this.productsRecycler = productsRecycler;
    this.storiesRecycler = storiesRecycler;
    this.buttonsShimmer = buttonsShimmer;
    this.productsShimmer = productsShimmer;
    this.storyShimmer = storyShimmer;
    this.swipeRefresh = swipeRefresh;
    this.allPromosText = allPromosText;
    this.discounterPromoText = discounterPromoText;
    this.shareDescText = shareDescText;
    this.shareTitleText = shareTitleText;
    this.storyTitleText = storyTitleText;
    this.supportChatText = supportChatText;
    this.unreadMessagesCountText = unreadMessagesCountText;
    this.infoBlockView = infoBlockView;
  }

  /**
   * Returns the object bind received as rootView, cast to FrameLayout, so the declared type is
   * fixed by the layout's root element.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent, so no parent
   * layout params are applied and the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root while attaching is left to
    // the addView below, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is assigned before every required lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the constructor
    // call and falls through to the error path below; the lookups run top to bottom, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.barrierButtons;
      // findChildViewById returns null when no view with this id is found under rootView, which is
      // the case each check below handles.
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.barrier_promotions;
      Barrier barrierPromotions = ViewBindings.findChildViewById(rootView, id);
      if (barrierPromotions == null) {
        break missingId;
      }

      id = R.id.barrier_story;
      Barrier barrierStory = ViewBindings.findChildViewById(rootView, id);
      if (barrierStory == null) {
        break missingId;
      }

      id = R.id.btn_connect_with_us;
      MaterialButton connectWithUsButton = ViewBindings.findChildViewById(rootView, id);
      if (connectWithUsButton == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      ConstraintLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.btn_support_chat;
      ConstraintLayout supportChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportChatLayout == null) {
        break missingId;
      }

      id = R.id.groupProducts;
      Group productsGroup = ViewBindings.findChildViewById(rootView, id);
      if (productsGroup == null) {
        break missingId;
      }

      id = R.id.groupStories;
      Group storiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (storiesGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      ImageView chatIconImage = ViewBindings.findChildViewById(rootView, id);
      if (chatIconImage == null) {
        break missingId;
      }

      id = R.id.lt_qr_code_banner;
      // Looked up as a plain View because only its presence is checked here; the nested bind call
      // below turns it into the banner's binding.
      View qrCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBanner == null) {
        break missingId;
      }
      // Built between lookups, so the lookups after it still run and can still make this method
      // throw, in which case this nested binding is simply dropped.
      LayoutQrCodeBannerBinding binding_qrCodeBanner = LayoutQrCodeBannerBinding.bind(qrCodeBanner);

      id = R.id.placeHolder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvButtons;
      RecyclerView buttonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRecycler == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView storiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecycler == null) {
        break missingId;
      }

      id = R.id.shimmerButtons;
      ShimmerFrameLayout buttonsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerProducts;
      ShimmerFrameLayout productsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productsShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_story;
      ShimmerFrameLayout storyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (storyShimmer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_promos;
      AppCompatTextView allPromosText = ViewBindings.findChildViewById(rootView, id);
      if (allPromosText == null) {
        break missingId;
      }

      id = R.id.tv_discounter_promo;
      TextView discounterPromoText = ViewBindings.findChildViewById(rootView, id);
      if (discounterPromoText == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView shareDescText = ViewBindings.findChildViewById(rootView, id);
      if (shareDescText == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView shareTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleText == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView storyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (storyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_support_chat;
      TextView supportChatText = ViewBindings.findChildViewById(rootView, id);
      if (supportChatText == null) {
        break missingId;
      }

      id = R.id.tv_unread_messages_count;
      TextView unreadMessagesCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesCountText == null) {
        break missingId;
      }

      id = R.id.view_info_block;
      InformationBlockView infoBlockView = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed, so a layout whose
      // root element is another type fails with a ClassCastException at this point.
      return new FragmentMainBinding((FrameLayout) rootView, barrierButtons, barrierPromotions,
          barrierStory, connectWithUsButton, shareAppLayout, supportChatLayout, productsGroup,
          storiesGroup, arrowUpImage, chatIconImage, binding_qrCodeBanner, placeHolder,
          buttonsRecycler, productsRecycler, storiesRecycler, buttonsShimmer, productsShimmer,
          storyShimmer, swipeRefresh, allPromosText, discounterPromoText, shareDescText,
          shareTitleText, storyTitleText, supportChatText, unreadMessagesCountText, infoBlockView);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // barrier_story is the first view missing, id still holds R.id.barrier_story and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
