/*
 * Binds the item_bonus layout. inflate builds the view tree detached from any parent and passes
 * its root to bind, which fetches six child views by ID and returns them in one object. All six
 * are required, and the first absent one stops bind with a NullPointerException naming its
 * resource. The container field is not a child but the LinearLayout root itself, so getRoot and
 * container return the same object.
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

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  private ItemBonusBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView goodsName, @NonNull ImageView image, @NonNull LinearLayout container,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.count = count;
    this.goodsName = goodsName;
    this.image = image;
    this.container = container;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root that parent's layout parameters. Attachment is done
    // separately, so inflate returns the root and not the parent.
    View root = inflater.inflate(R.layout.item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast, so it can never trigger the missing-view exit; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.old_price;
      TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      return new ItemBonusBinding((LinearLayout) rootView, count, goodsName, image, container,
          oldPrice, price, priceLayout);
    }
    // getResourceName returns the full type and entry name, so a layout without the price view
    // yields a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
