/*
 * Gives callers typed references to the purchase detail screen's views, all of which are required.
 * inflate creates the layout and passes its root to bind. bind resolves each view by id and
 * returns a binding with the root and 13 child views. If any lookup comes back null, bind stops at
 * that view and throws with its resource name, so a binding is never built with a null view.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;

public final class FragmentPurchaseDetailBinding implements ViewBinding {

    /**
     * The root view returned by getRoot; bind casts the inflated root to ConstraintLayout to fill
     * it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView costText;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    /**
     * Bound from the R.id.textView view.
     */
    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final LinearLayout makeOrderWrapper;

    @NonNull
    public final TextView purchaseAddressText;

    @NonNull
    public final TextView purchaseDateText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView listText;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button repeatOrderButton;

    @NonNull
    public final FrameLayout rvWrapper;

    @NonNull
    public final TextView typeText;

    /**
     * Ten parameters share the TextView type, so a swapped argument still compiles and quietly
     * binds the wrong view. Callers must follow this exact order, which differs from bind's lookup
     * order; for example, headerTextView is the fifth argument here but is looked up sixth in
     * bind.
     */
    private FragmentPurchaseDetailBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull TextView addressText, @NonNull TextView costText,
                                          @NonNull RecyclerView goodsRecyclerView,
                                          @NonNull TextView headerTextView, @NonNull LinearLayout makeOrderWrapper,
                                          @NonNull TextView purchaseAddressText,
                                          @NonNull TextView purchaseDateText, @NonNull TextView dateText,
                                          @NonNull TextView listText, @NonNull ProgressBar progress,
                                          @NonNull Button repeatOrderButton, @NonNull FrameLayout rvWrapper,
                                          @NonNull TextView typeText) {
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.costText = costText;
        this.goodsRecyclerView = goodsRecyclerView;
        this.headerTextView = headerTextView;
        this.makeOrderWrapper = makeOrderWrapper;
        this.purchaseAddressText = purchaseAddressText;
        this.purchaseDateText = purchaseDateText;
        this.dateText = dateText;
        this.listText = listText;
        this.progress = progress;
        this.repeatOrderButton = repeatOrderButton;
        this.rvWrapper = rvWrapper;
        this.typeText = typeText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the resulting root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; the parent only supplies layout params, and
        // the view is added below if requested.
        View root = inflater.inflate(R.layout.fragment_purchase_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        // bind may throw if the inflated layout lacks a required id.
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseDetailBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its id.
        int id;
        // Each lookup stores its id in id before searching. When a search returns null, breaking
        // out of this block leaves id naming that view.
        missingId: {
            // Lookups run in this fixed order, and only the first missing view is reported even if
            // several are absent.
            id = R.id.goods_recycler_view;
            RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goodsRecyclerView == null) {
                break missingId;
            }

            id = R.id.make_order_wrapper;
            LinearLayout makeOrderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (makeOrderWrapper == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.repeat_order_button;
            Button repeatOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatOrderButton == null) {
                break missingId;
            }

            id = R.id.rv_wrapper;
            FrameLayout rvWrapper = ViewBindings.findChildViewById(rootView, id);
            if (rvWrapper == null) {
                break missingId;
            }

            // The header text is found under the plain id textView, not under a name matching the
            // field.
            id = R.id.textView;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView costText = ViewBindings.findChildViewById(rootView, id);
            if (costText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_list;
            TextView listText = ViewBindings.findChildViewById(rootView, id);
            if (listText == null) {
                break missingId;
            }

            id = R.id.tv_purchase_address;
            TextView purchaseAddressText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAddressText == null) {
                break missingId;
            }

            id = R.id.tv_purchase_date;
            TextView purchaseDateText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDateText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Every lookup succeeded at this point. The root cast throws ClassCastException if the
            // root view is not a ConstraintLayout.
            return new FragmentPurchaseDetailBinding((ConstraintLayout) rootView, addressText,
                    costText, goodsRecyclerView, headerTextView, makeOrderWrapper,
                    purchaseAddressText, purchaseDateText, dateText, listText, progress,
                    repeatOrderButton, rvWrapper, typeText);
        }
        // Converts the failing numeric id into its resource name for the message, such as the name
        // of tv_type if that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported with NullPointerException, not a custom exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
