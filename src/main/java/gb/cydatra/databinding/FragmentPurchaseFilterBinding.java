/*
 * Declares the view fields shared by data bindings of the purchase filter layout and the static
 * ways to obtain such a binding. A subclass supplies the views through the protected constructor,
 * which also forwards the binding component, root view and observable-field count to
 * ViewDataBinding. The inflate overloads inflate the fragment_purchase_filter layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to an already inflated view
 * through ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;

/**
 * Abstract, so callers obtain instances through the static factories; the concrete type comes from
 * the data binding library.
 */
public abstract class FragmentPurchaseFilterBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final FixedTextInputEditText fromInput;

    @NonNull
    public final TextInputLayout fromInputLayout;

    @NonNull
    public final TextView maxPriceText;

    @NonNull
    public final TextView minPriceText;

    @NonNull
    public final ProgressBar filterProgressBar;

    @NonNull
    public final RangeSlider priceSlider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FixedTextInputEditText searchInput;

    @NonNull
    public final TextInputLayout searchInputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FixedTextInputEditText toInput;

    @NonNull
    public final TextInputLayout toInputLayout;

    /**
     * Parameter order differs from field order; for example, searchInput follows fromInputLayout,
     * and priceSlider precedes filterProgressBar. Three FixedTextInputEditText, three
     * TextInputLayout and three TextView parameters share types, so a subclass passing them out of
     * order compiles but binds the wrong views.
     */
    protected FragmentPurchaseFilterBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                            int _localFieldCount, @NonNull FrameLayout frameLayout,
                                            @NonNull Button button,
                                            @NonNull ConstraintLayout contentLayout,
                                            @NonNull ConstraintLayout filterLayout,
                                            @NonNull FixedTextInputEditText fromInput,
                                            @NonNull TextInputLayout fromInputLayout,
                                            @NonNull FixedTextInputEditText searchInput,
                                            @NonNull TextInputLayout searchInputLayout,
                                            @NonNull RangeSlider priceSlider,
                                            @NonNull ProgressBar filterProgressBar,
                                            @NonNull TextView maxPriceText,
                                            @NonNull NestedScrollView scrollView,
                                            @NonNull TextView minPriceText, @NonNull TextView titleText,
                                            @NonNull FixedTextInputEditText toInput,
                                            @NonNull TextInputLayout toInputLayout) {
        // Passes the component, root and observable-field count to ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.button = button;
        this.contentLayout = contentLayout;
        this.filterLayout = filterLayout;
        this.fromInput = fromInput;
        this.fromInputLayout = fromInputLayout;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.priceSlider = priceSlider;
        this.filterProgressBar = filterProgressBar;
        this.maxPriceText = maxPriceText;
        this.scrollView = scrollView;
        this.minPriceText = minPriceText;
        this.titleText = titleText;
        this.toInput = toInput;
        this.toInputLayout = toInputLayout;
    }

    @NonNull
    public static FragmentPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes an explicit binding component; null means no component. The overload above passes
     * the default component.
     */
    @NonNull
    @Deprecated
    public static FragmentPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal inflates fragment_purchase_filter and returns the binding it creates,
        // cast to this type. The root and attachToRoot values go straight to the inflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_filter, root, attachToRoot,
                _bindingComponent);
    }

    @NonNull
    public static FragmentPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_filter, null, false,
                _bindingComponent);
    }

    public static FragmentPurchaseFilterBinding bind(@NonNull View view) {
        // Uses the default component, like the no-component inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPurchaseFilterBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds the given view as the fragment_purchase_filter layout and casts the result to this
        // type.
        return (FragmentPurchaseFilterBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_purchase_filter);
    }
}
