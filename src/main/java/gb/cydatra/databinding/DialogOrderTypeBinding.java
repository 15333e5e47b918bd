package gb.cydatra.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

/**
 * Holds the nine order-by text views and the root LinearLayout of dialog_order_type. Every field
 * is final and set once in the constructor. Instances come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed by R.layout.dialog_order_type.
 */
public abstract class DialogOrderTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderByName;
    @NonNull
    public final TextView orderByNew;
    @NonNull
    public final TextView orderByPopular;
    @NonNull
    public final TextView orderByPriceAsc;
    @NonNull
    public final TextView orderByPriceDesc;
    @NonNull
    public final TextView orderByRating;
    @NonNull
    public final TextView orderByRatingsCount;
    @NonNull
    public final TextView orderByRelevance;
    @NonNull
    public final TextView orderBySale;
    @NonNull
    public final LinearLayout rootLayout;

    protected DialogOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView orderByName
        , TextView orderByNew
        , TextView orderByPopular
        , TextView orderByPriceAsc
        , TextView orderByPriceDesc
        , TextView orderByRating
        , TextView orderByRatingsCount
        , TextView orderByRelevance
        , TextView orderBySale
        , LinearLayout rootLayout
    ) {
        // _localFieldCount is the number of observable fields the superclass tracks.
        // DialogOrderTypeBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderByName = orderByName;
        this.orderByNew = orderByNew;
        this.orderByPopular = orderByPopular;
        this.orderByPriceAsc = orderByPriceAsc;
        this.orderByPriceDesc = orderByPriceDesc;
        this.orderByRating = orderByRating;
        this.orderByRatingsCount = orderByRatingsCount;
        this.orderByRelevance = orderByRelevance;
        this.orderBySale = orderBySale;
        this.rootLayout = rootLayout;
    }
    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogOrderTypeBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @return The new instance of {@link DialogOrderTypeBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogOrderTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A bare null resolves to the deprecated inflate(LayoutInflater, Object) overload, since
        // it is the only two-argument one. The view is therefore inflated without a parent.
        return inflate(inflater, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogOrderTypeBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param component The binding component for the new instance of
     *          {@link DialogOrderTypeBinding}.
     * @return The new instance of {@link DialogOrderTypeBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogOrderTypeBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // With the parent fixed to null, LayoutInflater creates no LayoutParams for the root
        // element, so its layout_ attributes are not applied.
        @SuppressWarnings("unchecked")
        DialogOrderTypeBinding binding = (DialogOrderTypeBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_order_type, null, false, component);
        return binding;
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogOrderTypeBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @return The new instance of {@link DialogOrderTypeBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogOrderTypeBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogOrderTypeBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component, and optionally
     * attaches it to the provided {@code parent} argument.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @param component The binding component for the new instance of
     *          {@link DialogOrderTypeBinding}.
     * @return The new instance of {@link DialogOrderTypeBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogOrderTypeBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // When attachToParent is false, parent still supplies the LayoutParams for the root. With
        // a null parent, attachToParent has no effect.
        return (DialogOrderTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_type,
                    parent, attachToParent, component);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogOrderTypeBinding}.
     * @param view The View hierarchy to bind.
     * @return The new instance of {@link DialogOrderTypeBinding},
     *     bound to the provided View hierarchy.
     */
    @NonNull
    public static DialogOrderTypeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of a hierarchy inflated from dialog_order_type, because the
        // layout id passed in bindInternal decides which binding is built.
        return bindInternal(view, null);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogOrderTypeBinding}, using the specified binding component.
     * @param view The View hierarchy to bind.
     * @param component The binding component for the new instance of
     *          {@link DialogOrderTypeBinding}.
     * @return The new instance of {@link DialogOrderTypeBinding},
     *     bound to the provided View hierarchy.
     */
    @Nullable
    public static DialogOrderTypeBinding bindInternal(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for R.layout.dialog_order_type
        // is not a DialogOrderTypeBinding.
        @SuppressWarnings("unchecked")
        DialogOrderTypeBinding binding = (DialogOrderTypeBinding)ViewDataBinding.bind(component,
            view, R.layout.dialog_order_type);
        return binding;
    }
}
