package gb.cydatra.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

/**
 * Holds the two photo-option rows and the root LinearLayout of dialog_photo_chooser, each final
 * and set once in the constructor. Instances come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed by R.layout.dialog_photo_chooser.
 */
public abstract class DialogPhotoChooserBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadPhotoButton;
    @NonNull
    public final LinearLayout makePhotoButton;
    @NonNull
    public final LinearLayout root;

    protected DialogPhotoChooserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loadPhotoButton
        , LinearLayout makePhotoButton
        , LinearLayout root
    ) {
        // _localFieldCount is how many observable fields the superclass tracks.
        // DialogPhotoChooserBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadPhotoButton = loadPhotoButton;
        this.makePhotoButton = makePhotoButton;
        this.root = root;
    }
    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogPhotoChooserBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @return The new instance of {@link DialogPhotoChooserBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogPhotoChooserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A bare null resolves to the deprecated inflate(LayoutInflater, Object) overload, the
        // only two-argument one, so no parent is used.
        return inflate(inflater, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogPhotoChooserBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param component The binding component for the new instance of
     *          {@link DialogPhotoChooserBinding}.
     * @return The new instance of {@link DialogPhotoChooserBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogPhotoChooserBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null parent gives the root element no LayoutParams, so its layout_
        // attributes are not applied.
        @SuppressWarnings("unchecked")
        DialogPhotoChooserBinding binding = (DialogPhotoChooserBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_photo_chooser, null, false, component);
        return binding;
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogPhotoChooserBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @return The new instance of {@link DialogPhotoChooserBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogPhotoChooserBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogPhotoChooserBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component, and optionally
     * attaches it to the provided {@code parent} argument.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @param component The binding component for the new instance of
     *          {@link DialogPhotoChooserBinding}.
     * @return The new instance of {@link DialogPhotoChooserBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogPhotoChooserBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // With attachToParent false, parent still supplies the root's LayoutParams. With a null
        // parent, attachToParent has no effect.
        return (DialogPhotoChooserBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_photo_chooser, parent, attachToParent, component);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogPhotoChooserBinding}.
     * @param view The View hierarchy to bind.
     * @return The new instance of {@link DialogPhotoChooserBinding},
     *     bound to the provided View hierarchy.
     */
    @NonNull
    public static DialogPhotoChooserBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of a hierarchy inflated from dialog_photo_chooser, because the
        // layout id in bindInternal decides which binding is built.
        return bindInternal(view, null);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogPhotoChooserBinding}, using the specified binding component.
     * @param view The View hierarchy to bind.
     * @param component The binding component for the new instance of
     *          {@link DialogPhotoChooserBinding}.
     * @return The new instance of {@link DialogPhotoChooserBinding},
     *     bound to the provided View hierarchy.
     */
    @Nullable
    public static DialogPhotoChooserBinding bindInternal(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for
        // R.layout.dialog_photo_chooser is not a DialogPhotoChooserBinding.
        @SuppressWarnings("unchecked")
        DialogPhotoChooserBinding binding = (DialogPhotoChooserBinding)ViewDataBinding.bind(component,
            view, R.layout.dialog_photo_chooser);
        return binding;
    }
}
