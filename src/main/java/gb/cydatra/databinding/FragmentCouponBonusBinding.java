/*
 * Binds the views of the fragment_coupon_bonus layout, whose top view is a NestedScrollView, to
 * typed final fields. inflate creates the layout and hands its top view to bind. bind looks up
 * every listed ID in declaration order, stops at the first one not found and throws a
 * NullPointerException naming it. Only when all are present does it build the instance. No view
 * here is optional, so every public field is non-null once an instance exists.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCouponBonusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are found by ID like any other
   * child, so a layout without them also fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnClose;

  /**
   * The cast in bind follows this declared type, so the view with ID btn_show_qr_code must be a
   * MaterialTextView or binding throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnShowQrCode;

  @NonNull
  public final MaterialCardView cvDiscountInfo;

  @NonNull
  public final Group groupGoodsInfo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQrCouponTitle;

  @NonNull
  public final TextView tvTermsOfAction;

  @NonNull
  public final TextView tvTermsOfActionTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGoods;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned non-null.
   */
  private FragmentCouponBonusBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull Button btnClose, @NonNull MaterialTextView btnShowQrCode,
      @NonNull MaterialCardView cvDiscountInfo, @NonNull Group groupGoodsInfo,
      @NonNull ImageView ivImage, @NonNull ImageView ivQrCode, @NonNull TextView tvCount,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvQrCouponTitle, @NonNull TextView tvTermsOfAction,
      @NonNull TextView tvTermsOfActionTitle, @NonNull TextView tvTitle, @NonNull View viewGoods) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClose = btnClose;
    this.btnShowQrCode = btnShowQrCode;
    this.cvDiscountInfo = cvDiscountInfo;
    this.groupGoodsInfo = groupGoodsInfo;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.tvCount = tvCount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQrCouponTitle = tvQrCouponTitle;
    this.tvTermsOfAction = tvTermsOfAction;
    this.tvTermsOfActionTitle = tvTermsOfActionTitle;
    this.tvTitle = tvTitle;
    this.viewGoods = viewGoods;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_coupon_bonus, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBonusBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds exactly the ID that came back null.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      // Each required lookup follows this pattern: a null result breaks out at once, so IDs after
      // the first missing one are never looked up.
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_show_qr_code;
      // Throws ClassCastException rather than NullPointerException if btn_show_qr_code exists but
      // is not a MaterialTextView.
      MaterialTextView btnShowQrCode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShowQrCode == null) {
        break missingId;
      }

      id = R.id.cv_discount_info;
      MaterialCardView cvDiscountInfo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.group_goods_info;
      Group groupGoodsInfo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGoodsInfo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qr_coupon_title;
      TextView tvQrCouponTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_action;
      TextView tvTermsOfAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfAction == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_action_title;
      TextView tvTermsOfActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_goods;
      View viewGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewGoods == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups passed their null checks.
      return new FragmentCouponBonusBinding((NestedScrollView) rootView, barrier, btnClose,
          btnShowQrCode, cvDiscountInfo, groupGoodsInfo, ivImage, ivQrCode, tvCount,
          tvDiscountTitle, tvName, tvPrice, tvQrCouponTitle, tvTermsOfAction, tvTermsOfActionTitle,
          tvTitle, viewGoods);
    }
    // With tv_price missing, id still holds R.id.tv_price, so the message ends with
    // gb.cydatra:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
