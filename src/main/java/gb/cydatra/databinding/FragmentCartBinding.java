/*
 * Gives typed, direct references to the views of the cart layout, so callers skip repeated id
 * lookups. Both inflate overloads inflate the layout and pass the root to bind(). bind() finds
 * each required view in a fixed order, wraps the included cart bar in its own nested binding, and
 * builds the object through the private constructor. If any required view is missing, bind()
 * throws instead of returning a partial object, so every public field of an existing instance is
 * non-null. getRoot() hands back the top FrameLayout for the caller to show or attach.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and exposed only through getRoot(),
   * and it is typed FrameLayout because bind() casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group bottomBar;

  @NonNull
  public final TextView btnBuyRules;

  @NonNull
  public final Button btnMakeOrder;

  @NonNull
  public final MaterialButton btnPurchaseHistory;

  @NonNull
  public final MaterialButton btnScanGo;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ConstraintLayout emptyCartLayout;

  @NonNull
  public final ProgressBar iProgress;

  /**
   * This is not a raw view but a nested binding over the included cart bar, so the cart bar's
   * child views are reached through this object's own fields.
   */
  @NonNull
  public final ViewCartBarExtendedBinding includeCartBar;

  @NonNull
  public final ImageView ivBasketCross;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvEmptyCart;

  @NonNull
  public final TextView tvUnavailableCart;

  @NonNull
  public final TextView tvWhyUnavailable;

  @NonNull
  public final ConstraintLayout unavailableCartLayout;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for null
   * before calling here.
   */
  private FragmentCartBinding(@NonNull FrameLayout rootView, @NonNull Group bottomBar,
      @NonNull TextView btnBuyRules, @NonNull Button btnMakeOrder,
      @NonNull MaterialButton btnPurchaseHistory, @NonNull MaterialButton btnScanGo,
      @NonNull ConstraintLayout cartLayout, @NonNull ConstraintLayout emptyCartLayout,
      @NonNull ProgressBar iProgress, @NonNull ViewCartBarExtendedBinding includeCartBar,
      @NonNull ImageView ivBasketCross, @NonNull ImageView ivEmptyCart,
      @NonNull ScreenPlaceHolder placeHolder, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvEmptyCart, @NonNull TextView tvUnavailableCart,
      @NonNull TextView tvWhyUnavailable, @NonNull ConstraintLayout unavailableCartLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBuyRules = btnBuyRules;
    this.btnMakeOrder = btnMakeOrder;
    this.btnPurchaseHistory = btnPurchaseHistory;
    this.btnScanGo = btnScanGo;
    this.cartLayout = cartLayout;
    this.emptyCartLayout = emptyCartLayout;
    this.iProgress = iProgress;
    this.includeCartBar = includeCartBar;
    this.ivBasketCross = ivBasketCross;
    this.ivEmptyCart = ivEmptyCart;
    this.placeHolder = placeHolder;
    this.rvProducts = rvProducts;
    this.tvEmptyCart = tvEmptyCart;
    this.tvUnavailableCart = tvUnavailableCart;
    this.tvWhyUnavailable = tvWhyUnavailable;
    this.unavailableCartLayout = unavailableCartLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and it is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, but attach is always
    // false here, so the returned View is the inflated layout itself and not parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this still holds the id of the
    // view that was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the exception
    // below. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.bottomBar;
      // The generic lookup result is cast to the local variable's type, so a view of the wrong
      // class under this id fails here with a ClassCastException.
      Group bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBuyRules;
      TextView btnBuyRules = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyRules == null) {
        break missingId;
      }

      id = R.id.btnMakeOrder;
      Button btnMakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeOrder == null) {
        break missingId;
      }

      id = R.id.btnPurchaseHistory;
      MaterialButton btnPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.btnScanGo;
      MaterialButton btnScanGo = ViewBindings.findChildViewById(rootView, id);
      if (btnScanGo == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      ConstraintLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.empty_cart_layout;
      ConstraintLayout emptyCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLayout == null) {
        break missingId;
      }

      id = R.id.iProgress;
      ProgressBar iProgress = ViewBindings.findChildViewById(rootView, id);
      if (iProgress == null) {
        break missingId;
      }

      id = R.id.includeCartBar;
      // Found as a plain View because it is only the root of the included layout. Its inner views
      // are resolved by the nested binding on the next step.
      View includeCartBar = ViewBindings.findChildViewById(rootView, id);
      if (includeCartBar == null) {
        break missingId;
      }
      // The included view goes to ViewCartBarExtendedBinding.bind, and the constructor receives
      // the resulting nested binding, not the raw view.
      ViewCartBarExtendedBinding binding_includeCartBar = ViewCartBarExtendedBinding.bind(includeCartBar);

      id = R.id.iv_basket_cross;
      ImageView ivBasketCross = ViewBindings.findChildViewById(rootView, id);
      if (ivBasketCross == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvEmptyCart;
      TextView tvEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_cart;
      TextView tvUnavailableCart = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableCart == null) {
        break missingId;
      }

      id = R.id.tv_why_unavailable;
      TextView tvWhyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyUnavailable == null) {
        break missingId;
      }

      id = R.id.unavailable_cart_layout;
      ConstraintLayout unavailableCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCartLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the layout root to be a
      // FrameLayout; otherwise a ClassCastException is thrown here.
      return new FragmentCartBinding((FrameLayout) rootView, bottomBar, btnBuyRules, btnMakeOrder,
          btnPurchaseHistory, btnScanGo, cartLayout, emptyCartLayout, iProgress,
          binding_includeCartBar, ivBasketCross, ivEmptyCart, placeHolder, rvProducts, tvEmptyCart,
          tvUnavailableCart, tvWhyUnavailable, unavailableCartLayout);
    }
    // Turns the numeric id into its resource name for a readable message. For example, if
    // rvProducts is absent, id still equals R.id.rvProducts, and the exception carries that id's
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
