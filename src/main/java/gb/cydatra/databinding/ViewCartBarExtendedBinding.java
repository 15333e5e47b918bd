/*
 * Holds typed references to the children of the view_cart_bar_extended layout, whose root must be
 * a ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up all thirteen child IDs in a fixed order and builds the instance only when every
 * lookup succeeds. The fields are final, so a binding stays tied to the one view tree it was bound
 * to, reached through getRoot or the public fields.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCartBarExtendedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView btnGift;

  /**
   * groupBonus and groupEconomy are ConstraintLayout Group helpers, so changing their visibility
   * changes the views they reference rather than a single widget.
   */
  @NonNull
  public final Group groupBonus;

  @NonNull
  public final Group groupEconomy;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvEconomy;

  @NonNull
  public final TextView tvEconomyTitle;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvUnavailableGoodsCount;

  /**
   * Typed as plain View, so bind accepts any view class carrying view_border_top without a cast.
   */
  @NonNull
  public final View viewBorderTop;

  /**
   * Private: instances come only from bind, which passes each argument after checking it is
   * non-null.
   */
  private ViewCartBarExtendedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull ImageView btnGift, @NonNull Group groupBonus, @NonNull Group groupEconomy,
      @NonNull TextView tvAlert, @NonNull TextView tvEconomy, @NonNull TextView tvEconomyTitle,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvTotalCost, @NonNull TextView tvTotalText,
      @NonNull TextView tvTotalWeight, @NonNull TextView tvUnavailableGoodsCount,
      @NonNull View viewBorderTop) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnGift = btnGift;
    this.groupBonus = groupBonus;
    this.groupEconomy = groupEconomy;
    this.tvAlert = tvAlert;
    this.tvEconomy = tvEconomy;
    this.tvEconomyTitle = tvEconomyTitle;
    this.tvGoodsCount = tvGoodsCount;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalText = tvTotalText;
    this.tvTotalWeight = tvTotalWeight;
    this.tvUnavailableGoodsCount = tvUnavailableGoodsCount;
    this.viewBorderTop = viewBorderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no container to derive the root's layout
   * params from, and the caller must place the root view itself.
   */
  @NonNull
  public static ViewCartBarExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false and passes parent only so layout params are built for it,
   * then adds the root manually. attachToParent true with a null parent fails in addView with a
   * NullPointerException.
   */
  @NonNull
  public static ViewCartBarExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cart_bar_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen IDs in declaration order, from badge through view_border_top. Example: if
   * only tvTotalCost is absent, eight lookups pass, the ninth breaks out, and the message names
   * tvTotalCost. A view present under an ID but of the wrong class fails its cast with
   * ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public static ViewCartBarExtendedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btnGift;
      ImageView btnGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.groupBonus;
      Group groupBonus = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBonus == null) {
        break missingId;
      }

      id = R.id.groupEconomy;
      Group groupEconomy = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEconomy == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvEconomy;
      TextView tvEconomy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tvEconomyTitle;
      TextView tvEconomyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEconomyTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      TextView tvTotalCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvTotalText;
      TextView tvTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvUnavailableGoodsCount;
      TextView tvUnavailableGoodsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableGoodsCount == null) {
        break missingId;
      }

      id = R.id.view_border_top;
      View viewBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderTop == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child is present.
      return new ViewCartBarExtendedBinding((ConstraintLayout) rootView, badge, btnGift,
          groupBonus, groupEconomy, tvAlert, tvEconomy, tvEconomyTitle, tvGoodsCount, tvTotalCost,
          tvTotalText, tvTotalWeight, tvUnavailableGoodsCount, viewBorderTop);
    }
    // Reached only by a break, so id still holds the constant whose lookup returned null.
    // getResourceName turns that numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
