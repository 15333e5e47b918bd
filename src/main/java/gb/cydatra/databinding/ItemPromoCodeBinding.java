/*
 * Binds the item_promo_code layout, whose root is a CardView, to typed fields for its eleven child
 * views. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind; both paths end in bind, which looks up every child by id and
 * builds the holder only when all of them are found. Apart from these view references the instance
 * holds no state, and nothing in it changes after construction.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;
import gb.cydatra.ui.view.UsedProgressView;

public final class ItemPromoCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that bind received, cast to CardView.
   */
  @NonNull
  private final CardView root;

  /**
   * Barriers have no drawing of their own, but bind still requires both, so a layout without them
   * fails to bind.
   */
  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final Barrier barrierTop;

  /**
   * A ConstraintLayout Group applies its visibility to every view it lists in the layout, so
   * callers can show or hide that set with one call.
   */
  @NonNull
  public final Group groupGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UsedProgressView viewUsedProgress;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private ItemPromoCodeBinding(@NonNull CardView root, @NonNull Barrier barrierIcon,
      @NonNull Barrier barrierTop, @NonNull Group groupGift, @NonNull ImageView ivGift,
      @NonNull TextView tvCopy, @NonNull TextView tvDates, @NonNull TextView tvDesc,
      @NonNull TextView tvGiftCount, @NonNull TextView tvPromo, @NonNull TextView tvTitle,
      @NonNull UsedProgressView viewUsedProgress) {
    this.root = root;
    this.barrierIcon = barrierIcon;
    this.barrierTop = barrierTop;
    this.groupGift = groupGift;
    this.ivGift = ivGift;
    this.tvCopy = tvCopy;
    this.tvDates = tvDates;
    this.tvDesc = tvDesc;
    this.tvGiftCount = tvGiftCount;
    this.tvPromo = tvPromo;
    this.tvTitle = tvTitle;
    this.viewUsedProgress = viewUsedProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies layout params; addView then attaches. When attachToParent is true, parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if barrier_top is absent, id holds R.id.barrier_top and the icon barrier
    // already found is dropped.
    missingId: {
      id = R.id.barrier_icon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group_gift;
      Group groupGift = ViewBindings.findChildViewById(rootView, id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_dates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_used_progress;
      UsedProgressView viewUsedProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewUsedProgress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a rootView that is not a CardView throws
      // ClassCastException here.
      return new ItemPromoCodeBinding((CardView) rootView, barrierIcon, barrierTop, groupGift,
          ivGift, tvCopy, tvDates, tvDesc, tvGiftCount, tvPromo, tvTitle, viewUsedProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
