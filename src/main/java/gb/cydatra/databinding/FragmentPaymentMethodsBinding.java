/*
 * View binding for R.layout.fragment_payment_methods with a ConstraintLayout root and five
 * required children. inflate() creates the tree, optionally attaches it to parent, and hands it to
 * bind(). bind() looks the children up in a fixed order and throws naming the first one missing.
 * The constructor stores the views it receives, and the root is returned by getRoot().
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentMethodsBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final View bottomDividerView;

    public final Button selectButton;

    public final ProgressBar progress;

    public final RecyclerView paymentMethodsList;

    public final TextView titleView;

    /**
     * Parameter order differs from field order: bottomDividerView comes last here but is declared
     * first, so callers of this constructor must follow the parameters.
     */
    private FragmentPaymentMethodsBinding(ConstraintLayout rootLayout,
            Button selectButton, ProgressBar progress,
            RecyclerView paymentMethodsList, TextView titleView,
            View bottomDividerView) {
        this.rootLayout = rootLayout;
        this.selectButton = selectButton;
        this.progress = progress;
        this.paymentMethodsList = paymentMethodsList;
        this.titleView = titleView;
        this.bottomDividerView = bottomDividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is returned detached with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater for layout params only; attaching is done
        // separately so it happens just when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentMethodsBinding bind(View rootView) {
        int id;
        // The lookups run in the order btn_select, progress, rv_payment_methods, tv_title,
        // view_divider_bottom. Each assigns id before checking, so if tv_title is absent the error
        // names R.id.tv_title and view_divider_bottom is never looked up.
        missingId: {
            id = R.id.btn_select;
            Button selectButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rv_payment_methods;
            RecyclerView paymentMethodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.view_divider_bottom;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all five children are found.
            return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, selectButton,
                    progress, paymentMethodsList, titleView, bottomDividerView);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
