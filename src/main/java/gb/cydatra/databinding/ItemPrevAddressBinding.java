/*
 * Abstract data-binding base for a previous-address row. It holds six views (street, address,
 * comment, availability marker, root layout and date) and three variables, street name, comment
 * and availability, which a concrete subclass reads when it binds. Static inflate and bind methods
 * create the binding for item_prev_address. The overloads without a component pass null to the
 * deprecated ones.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.R;

public abstract class ItemPrevAddressBinding extends ViewDataBinding {

    public final TextView streetView;

    public final TextView addressView;

    public final TextView commentView;

    /**
     * Typed as a plain View, so only View methods such as visibility are available on it.
     */
    public final View availableView;

    public final LinearLayout rootLayout;

    public final TextView dateView;

    protected String mStreetName;
    protected String mComment;
    /**
     * Boxed Boolean, so availability may be null.
     */
    protected Boolean mAvailable;

    protected ItemPrevAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView streetView, TextView addressView, TextView commentView, View availableView,
        LinearLayout rootLayout, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streetView = streetView;
        this.addressView = addressView;
        this.commentView = commentView;
        this.availableView = availableView;
        this.rootLayout = rootLayout;
        this.dateView = dateView;
    }

    public static ItemPrevAddressBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used; null is passed instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemPrevAddressBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_prev_address and returns the binding registered for that
        // layout.
        return ViewDataBinding.<ItemPrevAddressBinding>inflateInternal(inflater, R.layout.item_prev_address, root, attachToRoot, component);
    }

    public static ItemPrevAddressBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemPrevAddressBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ItemPrevAddressBinding>inflateInternal(inflater, R.layout.item_prev_address, null, false, component);
    }

    public static ItemPrevAddressBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemPrevAddressBinding bind(View view,
        Object component) {
        // The cast assumes the view comes from item_prev_address.
        return (ItemPrevAddressBinding)bind(component, view, R.layout.item_prev_address);
    }
}
