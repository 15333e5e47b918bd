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

/**
 * View binding for item_cart_product. All fourteen child views are required, bind throws for the
 * first one missing in lookup order, and the root must be a ConstraintLayout.
 */
public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  /**
   * Bound from R.id.cbFavorite.
   */
  @NonNull
  public final AppCompatCheckBox favorite;

  @NonNull
  public final CountControlView countControl;

  /**
   * Kept as a plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * actionEnd through totalPrice come from tv-prefixed IDs: tvActionEnd, tvArticle, tvName,
   * tvOldPrice, tvPrice, tv_tag and tvTotalPrice.
   */
  @NonNull
  public final TextView actionEnd;

  @NonNull
  public final TextView article;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final View viewDisable;

  private ItemCartProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRemove,
      @NonNull AppCompatCheckBox favorite, @NonNull CountControlView countControl,
      @NonNull View divider, @NonNull ImageView image, @NonNull LinearLayout priceLayout,
      @NonNull TextView actionEnd, @NonNull TextView article, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull TextView tag,
      @NonNull TextView totalPrice, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.favorite = favorite;
    this.countControl = countControl;
    this.divider = divider;
    this.image = image;
    this.priceLayout = priceLayout;
    this.actionEnd = actionEnd;
    this.article = article;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.tag = tag;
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
    // The parent supplies layout params only; attaching by hand keeps the inflated root as bind's
    // argument.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    // attachToParent true requires a non-null parent.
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

      id = R.id.cbFavorite;
      AppCompatCheckBox favorite = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.count_control;
      CountControlView countControl = (CountControlView) ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast, so divider and viewDisable are stored as View whatever their type.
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
      TextView actionEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionEnd == null) {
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
      TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows only after every child lookup
      // succeeded.
      return new ItemCartProductBinding((ConstraintLayout) rootView, btnRemove, favorite,
          countControl, divider, image, priceLayout, actionEnd, article, name, oldPrice, price, tag,
          totalPrice, viewDisable);
    }
    // The message names the ID that id held when break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
