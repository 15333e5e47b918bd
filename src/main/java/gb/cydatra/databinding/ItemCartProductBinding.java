/*
 * Binds the item_cart_product layout. inflate creates the tree detached, attaches it if asked, and
 * calls bind, which looks up fourteen child views by ID and keeps them in final fields. Every
 * lookup is required and they run in a fixed order, so when several views are missing only the
 * first is reported in the NullPointerException. The divider and viewDisable children are kept as
 * plain View, so any view type with those IDs is accepted.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.CountControlView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  /**
   * Typed as AppCompatCheckBox, so a view of an unrelated type with ID cbFavorite makes bind throw
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public final AppCompatCheckBox cbFavorite;

  @NonNull
  public final CountControlView countControl;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvActionEnd;

  /**
   * Filled from the tvArticle view; this field and name drop the tv prefix their IDs carry.
   */
  @NonNull
  public final TextView article;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Filled from tvTotalPrice, unlike tvPrice and tvOldPrice, whose fields keep the prefix.
   */
  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final View viewDisable;

  private ItemCartProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRemove,
      @NonNull AppCompatCheckBox cbFavorite, @NonNull CountControlView countControl,
      @NonNull View divider, @NonNull ImageView image, @NonNull LinearLayout priceLayout,
      @NonNull TextView tvActionEnd, @NonNull TextView article, @NonNull TextView name,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView totalPrice, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.cbFavorite = cbFavorite;
    this.countControl = countControl;
    this.divider = divider;
    this.image = image;
    this.priceLayout = priceLayout;
    this.tvActionEnd = tvActionEnd;
    this.article = article;
    this.name = name;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.totalPrice = totalPrice;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached, so the returned view is
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.btn_remove;
      ImageView btnRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The IDs mix snake_case and camelCase, as btn_remove and cbFavorite show, and each must
      // match the layout's android:id exactly or the lookup returns null.
      id = R.id.cbFavorite;
      AppCompatCheckBox cbFavorite = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.count_control;
      // CountControlView is a custom view type; the cast fails with ClassCastException if the
      // layout holds another type under count_control.
      CountControlView countControl = (CountControlView) ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is made here, so any view type with the divider ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvActionEnd;
      TextView tvActionEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionEnd == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView article = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view_disable;
      // The last required lookup, so it is reported only when all thirteen views before it are
      // present.
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's fourteen view parameters in order. Several
      // share the TextView type, so a swap would compile but bind the wrong views.
      return new ItemCartProductBinding((ConstraintLayout) rootView, btnRemove, cbFavorite,
          countControl, divider, image, priceLayout, tvActionEnd, article, name, tvOldPrice, tvPrice, tvTag,
          totalPrice, viewDisable);
    }
    // For a layout missing both tvPrice and tv_tag, only tvPrice is named, since its lookup comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
