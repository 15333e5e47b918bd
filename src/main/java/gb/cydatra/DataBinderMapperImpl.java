/*
 * Maps Android layout resources, and the tags on their root views, to data-binding classes and
 * back again. A static SparseIntArray turns each R.layout id into a local number from 1 to 59.
 * getDataBinder switches on that number and then compares the root view's tag, a string naming the
 * resource folder and the layout, to pick the default, landscape or screen-width binding class.
 * getLayoutId goes the other way, from such a tag to its R.layout id, and convertBrIdToString
 * names numeric BR ids; both use tables in nested classes that are built on first use. Static
 * initializers fill all the tables, so the methods may be called in any order, and
 * collectDependencies returns the library's base-adapter mapper as this mapper's one dependency.
 */
package gb.cydatra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.databinding.ActivityHomeBindingImpl;
import gb.cydatra.databinding.ActivityHomeBindingLandImpl;
import gb.cydatra.databinding.ActivityOnboardingBindingImpl;
import gb.cydatra.databinding.ActivityOnboardingBindingLandImpl;
import gb.cydatra.databinding.ActivitySplashBindingImpl;
import gb.cydatra.databinding.ActivitySplashBindingLandImpl;
import gb.cydatra.databinding.ActivitySplashBindingSw768dpLandImpl;
import gb.cydatra.databinding.CountControlLayoutBindingImpl;
import gb.cydatra.databinding.DeliveryBottomSheetBindingImpl;
import gb.cydatra.databinding.DeliveryBottomSheetBindingLandImpl;
import gb.cydatra.databinding.DialogAutoOrderSortTypeBindingImpl;
import gb.cydatra.databinding.DialogGenericBindingImpl;
import gb.cydatra.databinding.DialogGenericBindingLandImpl;
import gb.cydatra.databinding.DialogNewVersionBindingImpl;
import gb.cydatra.databinding.DialogOrderTypeBindingImpl;
import gb.cydatra.databinding.DialogPhotoChooserBindingImpl;
import gb.cydatra.databinding.DialogScoreRecentVisitsBindingImpl;
import gb.cydatra.databinding.DialogSellerContactBindingImpl;
import gb.cydatra.databinding.DialogSellerReviewBindingImpl;
import gb.cydatra.databinding.FragmentBonusBindingImpl;
import gb.cydatra.databinding.FragmentConfirmShopRegistrationBindingImpl;
import gb.cydatra.databinding.FragmentConfirmShopRegistrationBindingLandImpl;
import gb.cydatra.databinding.FragmentDeliveryMapBindingImpl;
import gb.cydatra.databinding.FragmentGalleryBindingImpl;
import gb.cydatra.databinding.FragmentGoodsInfoBindingImpl;
import gb.cydatra.databinding.FragmentGoodsInfoBindingLandImpl;
import gb.cydatra.databinding.FragmentInfoMessageBindingImpl;
import gb.cydatra.databinding.FragmentInfoMessageBindingSw320dpImpl;
import gb.cydatra.databinding.FragmentInfoMessageBindingSw768dpLandImpl;
import gb.cydatra.databinding.FragmentInputShopDataIndividualBindingImpl;
import gb.cydatra.databinding.FragmentInputShopDataIndividualBindingLandImpl;
import gb.cydatra.databinding.FragmentLoginBindingImpl;
import gb.cydatra.databinding.FragmentLoginBindingLandImpl;
import gb.cydatra.databinding.FragmentOfflineGoodsBindingImpl;
import gb.cydatra.databinding.FragmentOrderCheckoutBindingImpl;
import gb.cydatra.databinding.FragmentOrderCheckoutBindingLandImpl;
import gb.cydatra.databinding.FragmentOrderListBindingImpl;
import gb.cydatra.databinding.FragmentOrderListBindingLandImpl;
import gb.cydatra.databinding.FragmentOrderProductListBindingImpl;
import gb.cydatra.databinding.FragmentOrderProductListBindingLandImpl;
import gb.cydatra.databinding.FragmentPersonalMessageBindingImpl;
import gb.cydatra.databinding.FragmentPersonalMessagesBindingImpl;
import gb.cydatra.databinding.FragmentPersonalMessagesBindingLandImpl;
import gb.cydatra.databinding.FragmentProfileBindingImpl;
import gb.cydatra.databinding.FragmentProfileBindingLandImpl;
import gb.cydatra.databinding.FragmentPurchaseFilterBindingImpl;
import gb.cydatra.databinding.FragmentQrCodeBindingImpl;
import gb.cydatra.databinding.FragmentRegistrationPagerBindingImpl;
import gb.cydatra.databinding.FragmentRegistrationPagerBindingLandImpl;
import gb.cydatra.databinding.FragmentReportBindingImpl;
import gb.cydatra.databinding.FragmentReportBindingLandImpl;
import gb.cydatra.databinding.FragmentReportListBindingImpl;
import gb.cydatra.databinding.FragmentReportListBindingLandImpl;
import gb.cydatra.databinding.FragmentReportProblemBindingImpl;
import gb.cydatra.databinding.FragmentReportProblemBindingLandImpl;
import gb.cydatra.databinding.FragmentScanBarcodeBindingImpl;
import gb.cydatra.databinding.FragmentScanBarcodeBindingLandImpl;
import gb.cydatra.databinding.FragmentSearchCityBindingImpl;
import gb.cydatra.databinding.FragmentSearchCityBindingLandImpl;
import gb.cydatra.databinding.FragmentSellerListBindingImpl;
import gb.cydatra.databinding.FragmentSellerListBindingLandImpl;
import gb.cydatra.databinding.FragmentWebviewBindingImpl;
import gb.cydatra.databinding.FragmentWebviewBindingLandImpl;
import gb.cydatra.databinding.ItemCartGoodsHeaderBindingImpl;
import gb.cydatra.databinding.ItemGoodsGalleryImageBindingImpl;
import gb.cydatra.databinding.ItemGoodsGalleryImageFullBindingImpl;
import gb.cydatra.databinding.ItemNotificationVariantBindingImpl;
import gb.cydatra.databinding.ItemOrderProductBindingImpl;
import gb.cydatra.databinding.ItemOrderProductBindingLandImpl;
import gb.cydatra.databinding.ItemPartnerShopBindingImpl;
import gb.cydatra.databinding.ItemPrevAddressBindingImpl;
import gb.cydatra.databinding.ItemProblemPhotoBindingImpl;
import gb.cydatra.databinding.ItemProblemPhotoBindingLandImpl;
import gb.cydatra.databinding.ItemProductBindingImpl;
import gb.cydatra.databinding.ItemProductGridBindingImpl;
import gb.cydatra.databinding.ItemPromotionBannerBindingImpl;
import gb.cydatra.databinding.ItemPurchaseHistoryGoodsBindingImpl;
import gb.cydatra.databinding.ItemRatingAddPhotoBindingImpl;
import gb.cydatra.databinding.ItemReportBindingImpl;
import gb.cydatra.databinding.ItemReportBindingLandImpl;
import gb.cydatra.databinding.ItemSellerBindingImpl;
import gb.cydatra.databinding.ItemSellerBindingLandImpl;
import gb.cydatra.databinding.ItemToScoreRecentVisitBindingImpl;
import gb.cydatra.databinding.NotificationInfoPopupBindingImpl;
import gb.cydatra.databinding.RefundProductInfoBindingImpl;
import gb.cydatra.databinding.RefundProductInfoBindingLandImpl;
import gb.cydatra.databinding.ReportProblemInfoBindingImpl;
import gb.cydatra.databinding.ReportProblemInfoBindingLandImpl;
import gb.cydatra.databinding.SearchViewBindingImpl;
import gb.cydatra.databinding.ToolbarBindingImpl;
import gb.cydatra.databinding.ToolbarBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables that are filled during class initialization, so every instance
 * gives the same answers and one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 59 with no gaps and none at 0, because
   * SparseIntArray.get returns 0 for an id it does not hold and getDataBinder reads 0 as an
   * unknown layout. Each constant is used twice, as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * case label in getDataBinder, so a new layout needs a new unused number in both places.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  /**
   * activity_splash is one of two layouts with three folder variants, yet it still gets one
   * number, because all the variants share the single R.layout id that this number stands for.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_COUNTCONTROLLAYOUT = 4;

  private static final int LAYOUT_DELIVERYBOTTOMSHEET = 5;

  private static final int LAYOUT_DIALOGAUTOORDERSORTTYPE = 6;

  private static final int LAYOUT_DIALOGGENERIC = 7;

  private static final int LAYOUT_DIALOGNEWVERSION = 8;

  private static final int LAYOUT_DIALOGORDERTYPE = 9;

  private static final int LAYOUT_DIALOGPHOTOCHOOSER = 10;

  private static final int LAYOUT_DIALOGSCORERECENTVISITS = 11;

  private static final int LAYOUT_DIALOGSELLERCONTACT = 12;

  private static final int LAYOUT_DIALOGSELLERREVIEW = 13;

  private static final int LAYOUT_FRAGMENTBONUS = 14;

  private static final int LAYOUT_FRAGMENTCONFIRMSHOPREGISTRATION = 15;

  private static final int LAYOUT_FRAGMENTDELIVERYMAP = 16;

  private static final int LAYOUT_FRAGMENTGALLERY = 17;

  private static final int LAYOUT_FRAGMENTGOODSINFO = 18;

  /**
   * fragment_info_message also has three variants, from two different qualifiers, and like
   * activity_splash it is keyed by one number here; the tag decides the variant later.
   */
  private static final int LAYOUT_FRAGMENTINFOMESSAGE = 19;

  private static final int LAYOUT_FRAGMENTINPUTSHOPDATAINDIVIDUAL = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTOFFLINEGOODS = 22;

  private static final int LAYOUT_FRAGMENTORDERCHECKOUT = 23;

  private static final int LAYOUT_FRAGMENTORDERLIST = 24;

  private static final int LAYOUT_FRAGMENTORDERPRODUCTLIST = 25;

  /**
   * fragment_personal_message and the next layout, fragment_personal_messages, differ by one
   * letter but are separate layouts with separate numbers, 26 and 27, and separate binding
   * classes.
   */
  private static final int LAYOUT_FRAGMENTPERSONALMESSAGE = 26;

  private static final int LAYOUT_FRAGMENTPERSONALMESSAGES = 27;

  private static final int LAYOUT_FRAGMENTPROFILE = 28;

  private static final int LAYOUT_FRAGMENTPURCHASEFILTER = 29;

  private static final int LAYOUT_FRAGMENTQRCODE = 30;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPAGER = 31;

  private static final int LAYOUT_FRAGMENTREPORT = 32;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 33;

  private static final int LAYOUT_FRAGMENTREPORTPROBLEM = 34;

  private static final int LAYOUT_FRAGMENTSCANBARCODE = 35;

  private static final int LAYOUT_FRAGMENTSEARCHCITY = 36;

  private static final int LAYOUT_FRAGMENTSELLERLIST = 37;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 38;

  private static final int LAYOUT_ITEMCARTGOODSHEADER = 39;

  private static final int LAYOUT_ITEMGOODSGALLERYIMAGE = 40;

  private static final int LAYOUT_ITEMGOODSGALLERYIMAGEFULL = 41;

  private static final int LAYOUT_ITEMNOTIFICATIONVARIANT = 42;

  private static final int LAYOUT_ITEMORDERPRODUCT = 43;

  private static final int LAYOUT_ITEMPARTNERSHOP = 44;

  private static final int LAYOUT_ITEMPREVADDRESS = 45;

  private static final int LAYOUT_ITEMPROBLEMPHOTO = 46;

  private static final int LAYOUT_ITEMPRODUCT = 47;

  private static final int LAYOUT_ITEMPRODUCTGRID = 48;

  private static final int LAYOUT_ITEMPROMOTIONBANNER = 49;

  private static final int LAYOUT_ITEMPURCHASEHISTORYGOODS = 50;

  private static final int LAYOUT_ITEMRATINGADDPHOTO = 51;

  private static final int LAYOUT_ITEMREPORT = 52;

  private static final int LAYOUT_ITEMSELLER = 53;

  private static final int LAYOUT_ITEMTOSCORERECENTVISIT = 54;

  private static final int LAYOUT_NOTIFICATIONINFOPOPUP = 55;

  private static final int LAYOUT_REFUNDPRODUCTINFO = 56;

  private static final int LAYOUT_REPORTPROBLEMINFO = 57;

  private static final int LAYOUT_SEARCHVIEW = 58;

  private static final int LAYOUT_TOOLBAR = 59;

  /**
   * Keys are R.layout ids and values are the local constants above, with 59 entries, one per
   * constant. Only the base id of each layout is stored and not one per folder, because every
   * folder variant of a layout shares its R.layout id and the view's tag tells the variants apart
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each R.layout
    // id is put once, so no entry overwrites another; for example activity_splash, with three
    // folder variants, ends up with the single value 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.count_control_layout, LAYOUT_COUNTCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.delivery_bottom_sheet, LAYOUT_DELIVERYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_auto_order_sort_type, LAYOUT_DIALOGAUTOORDERSORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_generic, LAYOUT_DIALOGGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_order_type, LAYOUT_DIALOGORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_photo_chooser, LAYOUT_DIALOGPHOTOCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_score_recent_visits, LAYOUT_DIALOGSCORERECENTVISITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_seller_contact, LAYOUT_DIALOGSELLERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.dialog_seller_review, LAYOUT_DIALOGSELLERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_bonus, LAYOUT_FRAGMENTBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_confirm_shop_registration, LAYOUT_FRAGMENTCONFIRMSHOPREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_delivery_map, LAYOUT_FRAGMENTDELIVERYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_goods_info, LAYOUT_FRAGMENTGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_info_message, LAYOUT_FRAGMENTINFOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_input_shop_data_individual, LAYOUT_FRAGMENTINPUTSHOPDATAINDIVIDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_offline_goods, LAYOUT_FRAGMENTOFFLINEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_order_checkout, LAYOUT_FRAGMENTORDERCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_order_product_list, LAYOUT_FRAGMENTORDERPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_personal_message, LAYOUT_FRAGMENTPERSONALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_personal_messages, LAYOUT_FRAGMENTPERSONALMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_purchase_filter, LAYOUT_FRAGMENTPURCHASEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_registration_pager, LAYOUT_FRAGMENTREGISTRATIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_report_problem, LAYOUT_FRAGMENTREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_search_city, LAYOUT_FRAGMENTSEARCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_seller_list, LAYOUT_FRAGMENTSELLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_cart_goods_header, LAYOUT_ITEMCARTGOODSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_goods_gallery_image, LAYOUT_ITEMGOODSGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_goods_gallery_image_full, LAYOUT_ITEMGOODSGALLERYIMAGEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_notification_variant, LAYOUT_ITEMNOTIFICATIONVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_partner_shop, LAYOUT_ITEMPARTNERSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_prev_address, LAYOUT_ITEMPREVADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_problem_photo, LAYOUT_ITEMPROBLEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_product_grid, LAYOUT_ITEMPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_promotion_banner, LAYOUT_ITEMPROMOTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_purchase_history_goods, LAYOUT_ITEMPURCHASEHISTORYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_rating_add_photo, LAYOUT_ITEMRATINGADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_seller, LAYOUT_ITEMSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.item_to_score_recent_visit, LAYOUT_ITEMTOSCORERECENTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.notification_info_popup, LAYOUT_NOTIFICATIONINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.refund_product_info, LAYOUT_REFUNDPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.report_problem_info, LAYOUT_REPORTPROBLEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.search_view, LAYOUT_SEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.cydatra.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds a new one-element list on each call, holding the base-adapter mapper from the
   * androidx.databinding.library.baseAdapters package; no other mapper is named as a dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a root view inflated from layoutId. The R.layout id picks the layout
   * and the view's tag picks the folder variant, since the variants share one id. It returns null
   * for an id the table lacks, throws RuntimeException when a listed layout's view has no tag, and
   * throws IllegalArgumentException when the tag names no variant of that layout. Each binding
   * constructor receives the component and the view exactly as they were passed in.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id missing from the table, such as the R.layout id of a layout without data binding,
    // yields 0. Because the constants start at 1, that 0 cannot be mistaken for a real layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts need a tag. For any other id every check is skipped and the method falls
    // through to the final null, even when the view has no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared by value with string literals. Because equals is
      // called on the literal, a tag that is not a String, such as an Integer, never matches and
      // ends in that layout's IllegalArgumentException instead of a ClassCastException or
      // NullPointerException.
      final Object tag = view.getTag();
      // A listed layout whose view has no tag cannot be matched to a folder variant, so this fails
      // at once rather than running every comparison in the case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The table holds only the values 1 to 59, each value has a
      // case, and every case either returns a binding or throws, so control never leaves this
      // switch normally.
      switch(localizedLayoutId) {
        // Tags have the form folder/layoutName_0. Here layout/activity_home_0 from the default
        // folder and layout-land/activity_home_0 from the landscape folder each select their own
        // binding class. Matching is by exact string, so swapping the two checks would not change
        // which class a given tag gets.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          if ("layout-land/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Same two-folder pattern as activity_home. A tag from another layout, for example
        // layout/activity_home_0 arriving with the onboarding id, matches neither check and
        // throws, and the message shows the tag that was received.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          if ("layout-land/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        // Trace with three variants: a view inflated from the sw768dp-land folder carries the tag
        // layout-sw768dp-land/activity_splash_0, the table turns R.layout.activity_splash into 3,
        // and the first check returns the Sw768dpLand binding. A plain layout-land tag does not
        // match that first check and reaches the third one.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout-sw768dp-land/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw768dpLandImpl(component, view);
          }
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          if ("layout-land/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The default and the landscape folder share one binding class. The single-variant cases
        // below accept only their default folder.
        case  LAYOUT_COUNTCONTROLLAYOUT: {
          if ("layout/count_control_layout_0".equals(tag) || "layout-land/count_control_layout_0".equals(tag)) {
            return new CountControlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for count_control_layout is invalid. Received: " + tag);
        }
        // Unlike count_control_layout above, the landscape folder here has its own binding class,
        // so the two accepted tags build two different types.
        case  LAYOUT_DELIVERYBOTTOMSHEET: {
          if ("layout/delivery_bottom_sheet_0".equals(tag)) {
            return new DeliveryBottomSheetBindingImpl(component, view);
          }
          if ("layout-land/delivery_bottom_sheet_0".equals(tag)) {
            return new DeliveryBottomSheetBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOORDERSORTTYPE: {
          if ("layout/dialog_auto_order_sort_type_0".equals(tag)) {
            return new DialogAutoOrderSortTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_order_sort_type is invalid. Received: " + tag);
        }
        // Here the landscape check comes before the default one, the reverse of several other
        // cases; since every tag can equal at most one literal, either order gives the same
        // result.
        case  LAYOUT_DIALOGGENERIC: {
          if ("layout-land/dialog_generic_0".equals(tag)) {
            return new DialogGenericBindingLandImpl(component, view);
          }
          if ("layout/dialog_generic_0".equals(tag)) {
            return new DialogGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generic is invalid. Received: " + tag);
        }
        // As in every case, the error message names the layout by its resource name and appends
        // the received tag, so one failure shows both what was expected and what the view carried.
        case  LAYOUT_DIALOGNEWVERSION: {
          if ("layout/dialog_new_version_0".equals(tag)) {
            return new DialogNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERTYPE: {
          if ("layout/dialog_order_type_0".equals(tag)) {
            return new DialogOrderTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOCHOOSER: {
          if ("layout/dialog_photo_chooser_0".equals(tag)) {
            return new DialogPhotoChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCORERECENTVISITS: {
          if ("layout/dialog_score_recent_visits_0".equals(tag)) {
            return new DialogScoreRecentVisitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score_recent_visits is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELLERCONTACT: {
          if ("layout/dialog_seller_contact_0".equals(tag)) {
            return new DialogSellerContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seller_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELLERREVIEW: {
          if ("layout/dialog_seller_review_0".equals(tag)) {
            return new DialogSellerReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seller_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBONUS: {
          if ("layout/fragment_bonus_0".equals(tag)) {
            return new FragmentBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonus is invalid. Received: " + tag);
        }
        // A landscape tag builds the Land class and the default tag the plain class; any other
        // folder, such as a screen-width one, is rejected with IllegalArgumentException.
        case  LAYOUT_FRAGMENTCONFIRMSHOPREGISTRATION: {
          if ("layout/fragment_confirm_shop_registration_0".equals(tag)) {
            return new FragmentConfirmShopRegistrationBindingImpl(component, view);
          }
          if ("layout-land/fragment_confirm_shop_registration_0".equals(tag)) {
            return new FragmentConfirmShopRegistrationBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_shop_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYMAP: {
          if ("layout/fragment_delivery_map_0".equals(tag)) {
            return new FragmentDeliveryMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        // Landscape is checked first; example: the tag layout/fragment_goods_info_0 fails the
        // first comparison and returns the default binding from the second.
        case  LAYOUT_FRAGMENTGOODSINFO: {
          if ("layout-land/fragment_goods_info_0".equals(tag)) {
            return new FragmentGoodsInfoBindingLandImpl(component, view);
          }
          if ("layout/fragment_goods_info_0".equals(tag)) {
            return new FragmentGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_info is invalid. Received: " + tag);
        }
        // Three variants from two qualifiers: smallest width 768dp in landscape, the default
        // folder, and smallest width 320dp with no orientation. The folder chosen at inflation is
        // already fixed in the tag, so no screen size is measured here; for example the tag
        // layout-sw320dp/fragment_info_message_0 returns the Sw320dp binding. No landscape-only
        // tag is accepted for this layout.
        case  LAYOUT_FRAGMENTINFOMESSAGE: {
          if ("layout-sw768dp-land/fragment_info_message_0".equals(tag)) {
            return new FragmentInfoMessageBindingSw768dpLandImpl(component, view);
          }
          if ("layout/fragment_info_message_0".equals(tag)) {
            return new FragmentInfoMessageBindingImpl(component, view);
          }
          if ("layout-sw320dp/fragment_info_message_0".equals(tag)) {
            return new FragmentInfoMessageBindingSw320dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTSHOPDATAINDIVIDUAL: {
          if ("layout/fragment_input_shop_data_individual_0".equals(tag)) {
            return new FragmentInputShopDataIndividualBindingImpl(component, view);
          }
          if ("layout-land/fragment_input_shop_data_individual_0".equals(tag)) {
            return new FragmentInputShopDataIndividualBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_shop_data_individual is invalid. Received: " + tag);
        }
        // Both tags share the fragment_login prefix but differ in folder, so the whole string must
        // match; a tag like layout-port/fragment_login_0 matches neither check and throws.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // The default folder is the only tag accepted, so a landscape screen showing this layout
        // still relies on the default file and its tag.
        case  LAYOUT_FRAGMENTOFFLINEGOODS: {
          if ("layout/fragment_offline_goods_0".equals(tag)) {
            return new FragmentOfflineGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCHECKOUT: {
          if ("layout/fragment_order_checkout_0".equals(tag)) {
            return new FragmentOrderCheckoutBindingImpl(component, view);
          }
          if ("layout-land/fragment_order_checkout_0".equals(tag)) {
            return new FragmentOrderCheckoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          if ("layout-land/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        // Same landscape-first order as dialog_generic; the two binding classes are distinct
        // types, so code that casts the result must allow for either.
        case  LAYOUT_FRAGMENTORDERPRODUCTLIST: {
          if ("layout-land/fragment_order_product_list_0".equals(tag)) {
            return new FragmentOrderProductListBindingLandImpl(component, view);
          }
          if ("layout/fragment_order_product_list_0".equals(tag)) {
            return new FragmentOrderProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_product_list is invalid. Received: " + tag);
        }
        // Separate from the next case: passing R.layout.fragment_personal_message with the tag
        // layout/fragment_personal_messages_0 reaches this case, matches nothing and throws.
        case  LAYOUT_FRAGMENTPERSONALMESSAGE: {
          if ("layout/fragment_personal_message_0".equals(tag)) {
            return new FragmentPersonalMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_message is invalid. Received: " + tag);
        }
        // The plural layout has a landscape variant while the singular one above does not, so
        // their accepted tag sets differ as well as their names.
        case  LAYOUT_FRAGMENTPERSONALMESSAGES: {
          if ("layout/fragment_personal_messages_0".equals(tag)) {
            return new FragmentPersonalMessagesBindingImpl(component, view);
          }
          if ("layout-land/fragment_personal_messages_0".equals(tag)) {
            return new FragmentPersonalMessagesBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          if ("layout-land/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEFILTER: {
          if ("layout/fragment_purchase_filter_0".equals(tag)) {
            return new FragmentPurchaseFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qr_code_0".equals(tag)) {
            return new FragmentQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
        }
        // Both variants of the registration pager are accepted; the landscape tag is compared
        // first and builds the Land class.
        case  LAYOUT_FRAGMENTREGISTRATIONPAGER: {
          if ("layout-land/fragment_registration_pager_0".equals(tag)) {
            return new FragmentRegistrationPagerBindingLandImpl(component, view);
          }
          if ("layout/fragment_registration_pager_0".equals(tag)) {
            return new FragmentRegistrationPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout-land/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingLandImpl(component, view);
          }
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(component, view);
          }
          if ("layout-land/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTPROBLEM: {
          if ("layout/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingImpl(component, view);
          }
          if ("layout-land/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_problem is invalid. Received: " + tag);
        }
        // As with the other landscape-first cases, the first matching literal decides the class
        // and the throw is reached only when neither matches.
        case  LAYOUT_FRAGMENTSCANBARCODE: {
          if ("layout-land/fragment_scan_barcode_0".equals(tag)) {
            return new FragmentScanBarcodeBindingLandImpl(component, view);
          }
          if ("layout/fragment_scan_barcode_0".equals(tag)) {
            return new FragmentScanBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCITY: {
          if ("layout-land/fragment_search_city_0".equals(tag)) {
            return new FragmentSearchCityBindingLandImpl(component, view);
          }
          if ("layout/fragment_search_city_0".equals(tag)) {
            return new FragmentSearchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLERLIST: {
          if ("layout-land/fragment_seller_list_0".equals(tag)) {
            return new FragmentSellerListBindingLandImpl(component, view);
          }
          if ("layout/fragment_seller_list_0".equals(tag)) {
            return new FragmentSellerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout-land/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingLandImpl(component, view);
          }
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // From here on the item layouts follow the same rules as the fragments; this one accepts
        // only its default-folder tag.
        case  LAYOUT_ITEMCARTGOODSHEADER: {
          if ("layout/item_cart_goods_header_0".equals(tag)) {
            return new ItemCartGoodsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_goods_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSGALLERYIMAGE: {
          if ("layout/item_goods_gallery_image_0".equals(tag)) {
            return new ItemGoodsGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_gallery_image is invalid. Received: " + tag);
        }
        // item_goods_gallery_image_full is a separate layout from item_goods_gallery_image above,
        // with its own number 41 and its own tag, so the shorter tag does not match here.
        case  LAYOUT_ITEMGOODSGALLERYIMAGEFULL: {
          if ("layout/item_goods_gallery_image_full_0".equals(tag)) {
            return new ItemGoodsGalleryImageFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_gallery_image_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONVARIANT: {
          if ("layout/item_notification_variant_0".equals(tag)) {
            return new ItemNotificationVariantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_variant is invalid. Received: " + tag);
        }
        // Two variants; the default tag is checked first and the landscape tag second.
        case  LAYOUT_ITEMORDERPRODUCT: {
          if ("layout/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingImpl(component, view);
          }
          if ("layout-land/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERSHOP: {
          if ("layout/item_partner_shop_0".equals(tag)) {
            return new ItemPartnerShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVADDRESS: {
          if ("layout/item_prev_address_0".equals(tag)) {
            return new ItemPrevAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prev_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEMPHOTO: {
          if ("layout-land/item_problem_photo_0".equals(tag)) {
            return new ItemProblemPhotoBindingLandImpl(component, view);
          }
          if ("layout/item_problem_photo_0".equals(tag)) {
            return new ItemProblemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        // item_product_grid is a different layout from item_product above, so the tag
        // layout/item_product_0 with this layout's id throws instead of building the item_product
        // binding.
        case  LAYOUT_ITEMPRODUCTGRID: {
          if ("layout/item_product_grid_0".equals(tag)) {
            return new ItemProductGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONBANNER: {
          if ("layout/item_promotion_banner_0".equals(tag)) {
            return new ItemPromotionBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEHISTORYGOODS: {
          if ("layout/item_purchase_history_goods_0".equals(tag)) {
            return new ItemPurchaseHistoryGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_history_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGADDPHOTO: {
          if ("layout/item_rating_add_photo_0".equals(tag)) {
            return new ItemRatingAddPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout-land/item_report_0".equals(tag)) {
            return new ItemReportBindingLandImpl(component, view);
          }
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLER: {
          if ("layout/item_seller_0".equals(tag)) {
            return new ItemSellerBindingImpl(component, view);
          }
          if ("layout-land/item_seller_0".equals(tag)) {
            return new ItemSellerBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOSCORERECENTVISIT: {
          if ("layout/item_to_score_recent_visit_0".equals(tag)) {
            return new ItemToScoreRecentVisitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_score_recent_visit is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONINFOPOPUP: {
          if ("layout/notification_info_popup_0".equals(tag)) {
            return new NotificationInfoPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_info_popup is invalid. Received: " + tag);
        }
        // Two variants in default-then-landscape order; a view from either folder carries its own
        // tag, so the returned class follows the folder used at inflation, not the current
        // orientation.
        case  LAYOUT_REFUNDPRODUCTINFO: {
          if ("layout/refund_product_info_0".equals(tag)) {
            return new RefundProductInfoBindingImpl(component, view);
          }
          if ("layout-land/refund_product_info_0".equals(tag)) {
            return new RefundProductInfoBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTPROBLEMINFO: {
          if ("layout-land/report_problem_info_0".equals(tag)) {
            return new ReportProblemInfoBindingLandImpl(component, view);
          }
          if ("layout/report_problem_info_0".equals(tag)) {
            return new ReportProblemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_problem_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHVIEW: {
          if ("layout/search_view_0".equals(tag)) {
            return new SearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
        }
        // The last case, local number 59; like the others it returns or throws, which leaves the
        // final return reachable only for ids the table lacks.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          if ("layout-land/toolbar_0".equals(tag)) {
            return new ToolbarBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in the table, because every case in the switch
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root inflates into several views. It returns null for a null or
   * empty array, and for a listed layout it throws RuntimeException when the first view has no
   * tag. Every path that does not throw returns null, since no layout here is mapped to a binding
   * built from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout resource whose root view carries the given tag, or 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so calls that only ever pass null never
    // initialize InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the map
    // is built on the first non-null call. Several tags give one id: layout/activity_splash_0,
    // layout-land/activity_splash_0 and layout-sw768dp-land/activity_splash_0 all return
    // R.layout.activity_splash.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, and testing it before unboxing avoids a
    // NullPointerException. The 0 returned here is also the value getDataBinder's table uses for
    // an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a BR id, or null for an id that no layout here declares.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key and that null is passed straight out. For
    // example 4 returns imageUrl, 18 returns streetName, and 19 or a negative id returns null.
    // Reading InnerBrLookup.sKeys initializes that table on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names for BR ids 0 to 18 with no gaps; the capacity of 19 equals the number of entries. Held
   * in a nested class so the table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // _all, the data-binding name for every property at once, takes id 0; the 18 property names
      // that follow are in alphabetical order with ids 1 to 18.
      sKeys.put(0, "_all");
      sKeys.put(1, "available");
      sKeys.put(2, "comment");
      sKeys.put(3, "delivery");
      sKeys.put(4, "imageUrl");
      sKeys.put(5, "message");
      sKeys.put(6, "orderProduct");
      sKeys.put(7, "partnerReference");
      sKeys.put(8, "personalMessage");
      sKeys.put(9, "photoPath");
      sKeys.put(10, "position");
      sKeys.put(11, "product");
      sKeys.put(12, "report");
      sKeys.put(13, "selected");
      sKeys.put(14, "seller");
      sKeys.put(15, "shop");
      sKeys.put(16, "shopData");
      sKeys.put(17, "state");
      sKeys.put(18, "streetName");
    }
  }

  /**
   * Maps each root-view tag to its R.layout id. The 92 entries are 30 layout-land tags, 3
   * screen-width tags and 59 default tags, one default for each layout in
   * INTERNAL_LAYOUT_ID_LOOKUP. A nested class keeps the map from being built until getLayoutId
   * first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 92 rounds up to a 128-slot table, whose 0.75 load-factor threshold
     * of 96 holds all 92 entries without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Entries are grouped by folder, landscape first. Each tag is a distinct key, so the
      // insertion order has no effect on lookups.
      sKeys.put("layout-land/activity_home_0", gb.cydatra.R.layout.activity_home);
      sKeys.put("layout-land/activity_onboarding_0", gb.cydatra.R.layout.activity_onboarding);
      sKeys.put("layout-land/activity_splash_0", gb.cydatra.R.layout.activity_splash);
      sKeys.put("layout-land/count_control_layout_0", gb.cydatra.R.layout.count_control_layout);
      sKeys.put("layout-land/delivery_bottom_sheet_0", gb.cydatra.R.layout.delivery_bottom_sheet);
      sKeys.put("layout-land/dialog_generic_0", gb.cydatra.R.layout.dialog_generic);
      sKeys.put("layout-land/fragment_confirm_shop_registration_0", gb.cydatra.R.layout.fragment_confirm_shop_registration);
      sKeys.put("layout-land/fragment_goods_info_0", gb.cydatra.R.layout.fragment_goods_info);
      sKeys.put("layout-land/fragment_input_shop_data_individual_0", gb.cydatra.R.layout.fragment_input_shop_data_individual);
      sKeys.put("layout-land/fragment_login_0", gb.cydatra.R.layout.fragment_login);
      sKeys.put("layout-land/fragment_order_checkout_0", gb.cydatra.R.layout.fragment_order_checkout);
      sKeys.put("layout-land/fragment_order_list_0", gb.cydatra.R.layout.fragment_order_list);
      sKeys.put("layout-land/fragment_order_product_list_0", gb.cydatra.R.layout.fragment_order_product_list);
      sKeys.put("layout-land/fragment_personal_messages_0", gb.cydatra.R.layout.fragment_personal_messages);
      sKeys.put("layout-land/fragment_profile_0", gb.cydatra.R.layout.fragment_profile);
      sKeys.put("layout-land/fragment_registration_pager_0", gb.cydatra.R.layout.fragment_registration_pager);
      sKeys.put("layout-land/fragment_report_0", gb.cydatra.R.layout.fragment_report);
      sKeys.put("layout-land/fragment_report_list_0", gb.cydatra.R.layout.fragment_report_list);
      sKeys.put("layout-land/fragment_report_problem_0", gb.cydatra.R.layout.fragment_report_problem);
      sKeys.put("layout-land/fragment_scan_barcode_0", gb.cydatra.R.layout.fragment_scan_barcode);
      sKeys.put("layout-land/fragment_search_city_0", gb.cydatra.R.layout.fragment_search_city);
      sKeys.put("layout-land/fragment_seller_list_0", gb.cydatra.R.layout.fragment_seller_list);
      sKeys.put("layout-land/fragment_webview_0", gb.cydatra.R.layout.fragment_webview);
      sKeys.put("layout-land/item_order_product_0", gb.cydatra.R.layout.item_order_product);
      sKeys.put("layout-land/item_problem_photo_0", gb.cydatra.R.layout.item_problem_photo);
      sKeys.put("layout-land/item_report_0", gb.cydatra.R.layout.item_report);
      sKeys.put("layout-land/item_seller_0", gb.cydatra.R.layout.item_seller);
      sKeys.put("layout-land/refund_product_info_0", gb.cydatra.R.layout.refund_product_info);
      sKeys.put("layout-land/report_problem_info_0", gb.cydatra.R.layout.report_problem_info);
      sKeys.put("layout-land/toolbar_0", gb.cydatra.R.layout.toolbar);
      // The three screen-width tags belong to the two layouts with three-way branches in
      // getDataBinder: two for fragment_info_message and one for activity_splash.
      sKeys.put("layout-sw320dp/fragment_info_message_0", gb.cydatra.R.layout.fragment_info_message);
      sKeys.put("layout-sw768dp-land/activity_splash_0", gb.cydatra.R.layout.activity_splash);
      sKeys.put("layout-sw768dp-land/fragment_info_message_0", gb.cydatra.R.layout.fragment_info_message);
      // One default-folder tag per layout, in the same alphabetical order as the local constants.
      // Every tag in this map is accepted by the matching case in getDataBinder, so an id returned
      // by getLayoutId for a tag can be passed back with a view carrying that tag; keep the two in
      // step when adding a variant.
      sKeys.put("layout/activity_home_0", gb.cydatra.R.layout.activity_home);
      sKeys.put("layout/activity_onboarding_0", gb.cydatra.R.layout.activity_onboarding);
      sKeys.put("layout/activity_splash_0", gb.cydatra.R.layout.activity_splash);
      sKeys.put("layout/count_control_layout_0", gb.cydatra.R.layout.count_control_layout);
      sKeys.put("layout/delivery_bottom_sheet_0", gb.cydatra.R.layout.delivery_bottom_sheet);
      sKeys.put("layout/dialog_auto_order_sort_type_0", gb.cydatra.R.layout.dialog_auto_order_sort_type);
      sKeys.put("layout/dialog_generic_0", gb.cydatra.R.layout.dialog_generic);
      sKeys.put("layout/dialog_new_version_0", gb.cydatra.R.layout.dialog_new_version);
      sKeys.put("layout/dialog_order_type_0", gb.cydatra.R.layout.dialog_order_type);
      sKeys.put("layout/dialog_photo_chooser_0", gb.cydatra.R.layout.dialog_photo_chooser);
      sKeys.put("layout/dialog_score_recent_visits_0", gb.cydatra.R.layout.dialog_score_recent_visits);
      sKeys.put("layout/dialog_seller_contact_0", gb.cydatra.R.layout.dialog_seller_contact);
      sKeys.put("layout/dialog_seller_review_0", gb.cydatra.R.layout.dialog_seller_review);
      sKeys.put("layout/fragment_bonus_0", gb.cydatra.R.layout.fragment_bonus);
      sKeys.put("layout/fragment_confirm_shop_registration_0", gb.cydatra.R.layout.fragment_confirm_shop_registration);
      sKeys.put("layout/fragment_delivery_map_0", gb.cydatra.R.layout.fragment_delivery_map);
      sKeys.put("layout/fragment_gallery_0", gb.cydatra.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_goods_info_0", gb.cydatra.R.layout.fragment_goods_info);
      sKeys.put("layout/fragment_info_message_0", gb.cydatra.R.layout.fragment_info_message);
      sKeys.put("layout/fragment_input_shop_data_individual_0", gb.cydatra.R.layout.fragment_input_shop_data_individual);
      sKeys.put("layout/fragment_login_0", gb.cydatra.R.layout.fragment_login);
      sKeys.put("layout/fragment_offline_goods_0", gb.cydatra.R.layout.fragment_offline_goods);
      sKeys.put("layout/fragment_order_checkout_0", gb.cydatra.R.layout.fragment_order_checkout);
      sKeys.put("layout/fragment_order_list_0", gb.cydatra.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_order_product_list_0", gb.cydatra.R.layout.fragment_order_product_list);
      sKeys.put("layout/fragment_personal_message_0", gb.cydatra.R.layout.fragment_personal_message);
      sKeys.put("layout/fragment_personal_messages_0", gb.cydatra.R.layout.fragment_personal_messages);
      sKeys.put("layout/fragment_profile_0", gb.cydatra.R.layout.fragment_profile);
      sKeys.put("layout/fragment_purchase_filter_0", gb.cydatra.R.layout.fragment_purchase_filter);
      sKeys.put("layout/fragment_qr_code_0", gb.cydatra.R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_registration_pager_0", gb.cydatra.R.layout.fragment_registration_pager);
      sKeys.put("layout/fragment_report_0", gb.cydatra.R.layout.fragment_report);
      sKeys.put("layout/fragment_report_list_0", gb.cydatra.R.layout.fragment_report_list);
      sKeys.put("layout/fragment_report_problem_0", gb.cydatra.R.layout.fragment_report_problem);
      sKeys.put("layout/fragment_scan_barcode_0", gb.cydatra.R.layout.fragment_scan_barcode);
      sKeys.put("layout/fragment_search_city_0", gb.cydatra.R.layout.fragment_search_city);
      sKeys.put("layout/fragment_seller_list_0", gb.cydatra.R.layout.fragment_seller_list);
      sKeys.put("layout/fragment_webview_0", gb.cydatra.R.layout.fragment_webview);
      sKeys.put("layout/item_cart_goods_header_0", gb.cydatra.R.layout.item_cart_goods_header);
      sKeys.put("layout/item_goods_gallery_image_0", gb.cydatra.R.layout.item_goods_gallery_image);
      sKeys.put("layout/item_goods_gallery_image_full_0", gb.cydatra.R.layout.item_goods_gallery_image_full);
      sKeys.put("layout/item_notification_variant_0", gb.cydatra.R.layout.item_notification_variant);
      sKeys.put("layout/item_order_product_0", gb.cydatra.R.layout.item_order_product);
      sKeys.put("layout/item_partner_shop_0", gb.cydatra.R.layout.item_partner_shop);
      sKeys.put("layout/item_prev_address_0", gb.cydatra.R.layout.item_prev_address);
      sKeys.put("layout/item_problem_photo_0", gb.cydatra.R.layout.item_problem_photo);
      sKeys.put("layout/item_product_0", gb.cydatra.R.layout.item_product);
      sKeys.put("layout/item_product_grid_0", gb.cydatra.R.layout.item_product_grid);
      sKeys.put("layout/item_promotion_banner_0", gb.cydatra.R.layout.item_promotion_banner);
      sKeys.put("layout/item_purchase_history_goods_0", gb.cydatra.R.layout.item_purchase_history_goods);
      sKeys.put("layout/item_rating_add_photo_0", gb.cydatra.R.layout.item_rating_add_photo);
      sKeys.put("layout/item_report_0", gb.cydatra.R.layout.item_report);
      sKeys.put("layout/item_seller_0", gb.cydatra.R.layout.item_seller);
      sKeys.put("layout/item_to_score_recent_visit_0", gb.cydatra.R.layout.item_to_score_recent_visit);
      sKeys.put("layout/notification_info_popup_0", gb.cydatra.R.layout.notification_info_popup);
      sKeys.put("layout/refund_product_info_0", gb.cydatra.R.layout.refund_product_info);
      sKeys.put("layout/report_problem_info_0", gb.cydatra.R.layout.report_problem_info);
      sKeys.put("layout/search_view_0", gb.cydatra.R.layout.search_view);
      sKeys.put("layout/toolbar_0", gb.cydatra.R.layout.toolbar);
    }
  }
}
