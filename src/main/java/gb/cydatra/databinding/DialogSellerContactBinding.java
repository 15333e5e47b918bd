package gb.cydatra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

/**
 * Holds the title, cancel and three contact text views of dialog_seller_contact. The root
 * LinearLayout has no field here. Each field is final and set once in the constructor. Instances
 * come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.dialog_seller_contact.
 */
public abstract class DialogSellerContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView title;

    protected DialogSellerContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , TextView email
        , TextView message
        , TextView phone
        , TextView title
    ) {
        // _localFieldCount is how many observable fields the superclass tracks.
        // DialogSellerContactBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.email = email;
        this.message = message;
        this.phone = phone;
        this.title = title;
    }
    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerContactBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @return The new instance of {@link DialogSellerContactBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogSellerContactBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A bare null resolves to the deprecated inflate(LayoutInflater, Object) overload, the
        // only two-argument one, so no parent is used.
        return inflate(inflater, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerContactBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param component The binding component for the new instance of
     *          {@link DialogSellerContactBinding}.
     * @return The new instance of {@link DialogSellerContactBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogSellerContactBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null parent gives the root element no LayoutParams, so its layout_
        // attributes are not applied.
        @SuppressWarnings("unchecked")
        DialogSellerContactBinding binding = (DialogSellerContactBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_seller_contact, null, false, component);
        return binding;
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerContactBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @return The new instance of {@link DialogSellerContactBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogSellerContactBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerContactBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component, and optionally
     * attaches it to the provided {@code parent} argument.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @param component The binding component for the new instance of
     *          {@link DialogSellerContactBinding}.
     * @return The new instance of {@link DialogSellerContactBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogSellerContactBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // With attachToParent false, parent still supplies the root's LayoutParams. With a null
        // parent, attachToParent has no effect.
        return (DialogSellerContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_contact,
                    parent, attachToParent, component);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogSellerContactBinding}.
     * @param view The View hierarchy to bind.
     * @return The new instance of {@link DialogSellerContactBinding},
     *     bound to the provided View hierarchy.
     */
    @NonNull
    public static DialogSellerContactBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of a hierarchy inflated from dialog_seller_contact, because
        // the layout id in bindInternal decides which binding is built.
        return bindInternal(view, null);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogSellerContactBinding}, using the specified binding component.
     * @param view The View hierarchy to bind.
     * @param component The binding component for the new instance of
     *          {@link DialogSellerContactBinding}.
     * @return The new instance of {@link DialogSellerContactBinding},
     *     bound to the provided View hierarchy.
     */
    @Nullable
    public static DialogSellerContactBinding bindInternal(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for
        // R.layout.dialog_seller_contact is not a DialogSellerContactBinding.
        @SuppressWarnings("unchecked")
        DialogSellerContactBinding binding = (DialogSellerContactBinding)ViewDataBinding.bind(component,
            view, R.layout.dialog_seller_contact);
        return binding;
    }
}
