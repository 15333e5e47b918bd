/*
 * Declares the three view fields of R.layout.fragment_info_message and the static entry points
 * that create a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind call ends in ViewDataBinding.bind, both with this
 * layout ID. The three subclasses in this document fill the fields through the constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

@SuppressWarnings("unused")
public abstract class FragmentInfoMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvText;
    /**
     * Stores the views as given with no checks; the subclasses pass them in this order: image
     * first, then header, then text.
     */
    protected FragmentInfoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBackground, TextView tvHeader, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.tvHeader = tvHeader;
        this.tvText = tvText;
    }

    @NonNull
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads call getDefaultComponent() and then pass a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated 
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is returned as this type without an explicit cast because inflateInternal is
        // generic in its return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes to the deprecated overload with a null component; with no parent, the root is not
        // attached anywhere.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated 
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_message, null, false, component);
    }

    /**
     * Unlike bind(View), this entry point does not call getDefaultComponent() first.
     */
    public static FragmentInfoMessageBinding bindWithComponent(@NonNull View view, Object component) {
        // The cast throws a ClassCastException if the binding made for this layout is not a
        // FragmentInfoMessageBinding.
        return (FragmentInfoMessageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_info_message);
    }

    public static FragmentInfoMessageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bindWithComponent(view, null);
    }

}
