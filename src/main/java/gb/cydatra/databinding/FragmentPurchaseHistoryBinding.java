/*
 * Finds and holds the views of the purchase history screen using plain view binding, with no
 * data-binding cycle. Both inflate overloads inflate the fragment_purchase_history layout without
 * attaching it, attach it by hand only when asked, then pass the root to bind. bind looks up each
 * required child in a fixed order and builds the instance only when all eleven are present.
 * Otherwise it throws a NullPointerException naming the first ID it could not find, and callers
 * then use the public final fields directly.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.CatalogErrorView;
import gb.cydatra.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPurchaseHistoryBinding implements ViewBinding {
    /**
     * The inflated root itself; it is private and returned through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final LinearLayout noOrderFoundPlaceholder;
    public final LinearLayout noOrderMadePlaceholder;
    public final Button openCatalogButton;
    public final ScreenPlaceHolder placeHolder;
    public final ProgressBar progress;
    public final Button resetFilterButton;
    public final RecyclerView rvDeliveryType;
    public final RecyclerView rvPurchases;
    public final TextView tvOpenCatalog;
    public final CatalogErrorView viewErrorCatalog;

    /**
     * Parameters are stored by position: a is the root, and b through catalogErrorView follow the
     * field order. bind must pass the views in exactly this sequence, because several share a type
     * and a swap would still compile.
     */
    private FragmentPurchaseHistoryBinding(ConstraintLayout a, ConstraintLayout b, LinearLayout c, LinearLayout d, Button button, ScreenPlaceHolder screenPlaceHolder, ProgressBar progressBar, Button button2, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, CatalogErrorView catalogErrorView) {
        this.rootView = a;
        this.content = b;
        this.noOrderFoundPlaceholder = c;
        this.noOrderMadePlaceholder = d;
        this.openCatalogButton = button;
        this.placeHolder = screenPlaceHolder;
        this.progress = progressBar;
        this.resetFilterButton = button2;
        this.rvDeliveryType = recyclerView;
        this.rvPurchases = recyclerView2;
        this.tvOpenCatalog = textView;
        this.viewErrorCatalog = catalogErrorView;
    }

    public static FragmentPurchaseHistoryBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes get no container to build layout
        // params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseHistoryBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root rather than the
        // parent. When attachToParent is true, viewGroup must be non-null or addView throws a
        // NullPointerException.
        View view = inflater.inflate(R.layout.fragment_purchase_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * resourceId always holds the ID being looked up. When a lookup fails and the nested ifs fall
     * through, the exception therefore names that view.
     */
    public static FragmentPurchaseHistoryBinding bind(View rootView) {
        int resourceId = R.id.content;
        // ViewBindings.findChildViewById searches only the descendants of rootView and returns
        // null when none has the ID.
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            resourceId = R.id.no_order_found_placeholder;
            LinearLayout noOrderFoundPlaceholder = ViewBindings.findChildViewById(rootView, R.id.no_order_found_placeholder);
            if (noOrderFoundPlaceholder != null) {
                resourceId = R.id.no_order_made_placeholder;
                LinearLayout noOrderMadePlaceholder = ViewBindings.findChildViewById(rootView, R.id.no_order_made_placeholder);
                if (noOrderMadePlaceholder != null) {
                    resourceId = R.id.open_catalog_button;
                    Button openCatalogButton = ViewBindings.findChildViewById(rootView, R.id.open_catalog_button);
                    if (openCatalogButton != null) {
                        resourceId = R.id.place_holder;
                        ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, R.id.place_holder);
                        if (placeHolder != null) {
                            resourceId = R.id.progress;
                            ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
                            if (progress != null) {
                                resourceId = R.id.reset_filter_button;
                                Button resetFilterButton = ViewBindings.findChildViewById(rootView, R.id.reset_filter_button);
                                if (resetFilterButton != null) {
                                    resourceId = R.id.rv_delivery_type;
                                    RecyclerView rvDeliveryType = ViewBindings.findChildViewById(rootView, R.id.rv_delivery_type);
                                    if (rvDeliveryType != null) {
                                        resourceId = R.id.rv_purchases;
                                        RecyclerView rvPurchases = ViewBindings.findChildViewById(rootView, R.id.rv_purchases);
                                        if (rvPurchases != null) {
                                            resourceId = R.id.tv_open_catalog;
                                            TextView tvOpenCatalog = ViewBindings.findChildViewById(rootView, R.id.tv_open_catalog);
                                            if (tvOpenCatalog != null) {
                                                resourceId = R.id.view_error_catalog;
                                                CatalogErrorView viewErrorCatalog = ViewBindings.findChildViewById(rootView, R.id.view_error_catalog);
                                                if (viewErrorCatalog != null) {
                                                    // The cast requires the layout root to be a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException here.
                                                    return new FragmentPurchaseHistoryBinding((ConstraintLayout) rootView, content, noOrderFoundPlaceholder, noOrderMadePlaceholder, openCatalogButton, placeHolder, progress, resetFilterButton, rvDeliveryType, rvPurchases, tvOpenCatalog, viewErrorCatalog);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if content and both placeholders
        // are found but open_catalog_button is not, resourceId is R.id.open_catalog_button, and
        // the message ends with the package-qualified name ending in id/open_catalog_button.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind received.
        return this.rootView;
    }
}
