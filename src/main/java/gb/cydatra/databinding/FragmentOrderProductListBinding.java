/*
 * Binding type shared by the order product list layout bindings, exposing nine child views of
 * R.layout.fragment_order_product_list as public final fields. Subclasses decide which views
 * exist. FragmentOrderProductListBindingImpl passes null for all three guideline fields, while
 * FragmentOrderProductListBindingLandImpl supplies them. The static inflate and bind overloads
 * create or attach a binding through ViewDataBinding.inflateInternal and ViewDataBinding.bind. The
 * library chooses the concrete subclass, and callers read the fields afterwards.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentOrderProductListBinding extends ViewDataBinding {

    public final LinearLayout content;

    /**
     * May be null, as it is in FragmentOrderProductListBindingImpl; null-check before use. The
     * same holds for the other two guideline fields.
     */
    public final androidx.constraintlayout.widget.Guideline horizontalTopGuideline;

    public final androidx.constraintlayout.widget.Guideline verticalEndGuideline;

    public final androidx.constraintlayout.widget.Guideline verticalStartGuideline;

    public final RecyclerView orderListView;

    public final ScreenPlaceHolder placeHolder;

    public final ProgressBar progress;

    public final TextView shippingDateView;

    public final TextView totalView;

    /**
     * Stores each view exactly as the subclass passed it, with no null checks, so a missing
     * optional view shows up as a null field.
     */
    protected FragmentOrderProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, androidx.constraintlayout.widget.Guideline horizontalTopGuideline,
        androidx.constraintlayout.widget.Guideline verticalEndGuideline,
        androidx.constraintlayout.widget.Guideline verticalStartGuideline, RecyclerView orderListView,
        ScreenPlaceHolder placeHolder, ProgressBar progress, TextView shippingDateView, TextView totalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.horizontalTopGuideline = horizontalTopGuideline;
        this.verticalEndGuideline = verticalEndGuideline;
        this.verticalStartGuideline = verticalStartGuideline;
        this.orderListView = orderListView;
        this.placeHolder = placeHolder;
        this.progress = progress;
        this.shippingDateView = shippingDateView;
        this.totalView = totalView;
    }

    /**
     * The non-deprecated overloads call DataBindingUtil.getDefaultComponent() and pass a null component on to the deprecated
     * ones.
     */
    public static FragmentOrderProductListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentOrderProductListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast assumes the library builds a binding for R.layout.fragment_order_product_list,
        // the layout id passed here.
        return (FragmentOrderProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_product_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrderProductListBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Chains to the two-argument overload with a null component, which inflates without a
        // parent and without attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentOrderProductListBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params.
        return (FragmentOrderProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_product_list, null, false, bindingComponent);
    }

    public static FragmentOrderProductListBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentOrderProductListBinding bind(View view,
            Object bindingComponent) {
        // view must be the root of a tree from R.layout.fragment_order_product_list, otherwise the
        // cast to this type cannot hold.
        return (FragmentOrderProductListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_order_product_list);
    }
}
