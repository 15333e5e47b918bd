/*
 * Holds the views of cart_bar_layout_mini, found by id under a ConstraintLayout root. Both inflate
 * methods end in bind, which looks up seven views in order. It either returns a binding holding
 * all of them or throws a NullPointerException naming the first missing id. Fields are final and
 * set once by the private constructor, so a binding always holds every view or is never created.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gb.cydatra.R;

/**
 * View binding for cart_bar_layout_mini, the cart bar of CartBarNew: goods count, total cost with
 * its title, unavailable goods and the gift button with its badge.
 */
public final class CartBarLayoutMiniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badge;

    @NonNull
    public final FrameLayout buttonGift;

    @NonNull
    public final ConstraintLayout cartBarContainer;

    @NonNull
    public final TextView goodsCount;

    @NonNull
    public final TextView totalCost;

    @NonNull
    public final TextView totalCostTitle;

    @NonNull
    public final TextView unavailableGoodsCount;

    private CartBarLayoutMiniBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge, @NonNull FrameLayout buttonGift, @NonNull ConstraintLayout cartBarContainer, @NonNull TextView goodsCount, @NonNull TextView totalCost, @NonNull TextView totalCostTitle, @NonNull TextView unavailableGoodsCount) {
        this.rootView = rootView;
        this.badge = badge;
        this.buttonGift = buttonGift;
        this.cartBarContainer = cartBarContainer;
        this.goodsCount = goodsCount;
        this.totalCost = totalCost;
        this.totalCostTitle = totalCostTitle;
        this.unavailableGoodsCount = unavailableGoodsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartBarLayoutMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartBarLayoutMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root's layout params are built for it; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.cart_bar_layout_mini, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks that every required view exists, whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static CartBarLayoutMiniBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, named in the error if that view is missing
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below.
        missingId: {
            id = R.id.badge;
            // findChildViewById searches the views below rootView, not rootView itself.
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.button_gift;
            FrameLayout buttonGift = ViewBindings.findChildViewById(rootView, id);
            if (buttonGift == null) {
                break missingId;
            }

            id = R.id.cart_bar_container;
            ConstraintLayout cartBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (cartBarContainer == null) {
                break missingId;
            }

            id = R.id.goods_count;
            TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
            if (goodsCount == null) {
                break missingId;
            }

            id = R.id.total_cost;
            TextView totalCost = ViewBindings.findChildViewById(rootView, id);
            if (totalCost == null) {
                break missingId;
            }

            id = R.id.total_cost_title;
            TextView totalCostTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalCostTitle == null) {
                break missingId;
            }

            id = R.id.unavailable_goods_count;
            TextView unavailableGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (unavailableGoodsCount == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so binding a view of another type fails with
            // ClassCastException once all seven lookups pass.
            return new CartBarLayoutMiniBinding((ConstraintLayout) rootView, badge, buttonGift, cartBarContainer, goodsCount, totalCost, totalCostTitle, unavailableGoodsCount);
        }
        // For example, if total_cost is missing, the first four lookups succeed, id is
        // R.id.total_cost, and the message ends with its full resource name, such as
        // gb.cydatra:id/total_cost.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
