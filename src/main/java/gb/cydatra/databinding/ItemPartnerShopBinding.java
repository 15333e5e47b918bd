/*
 * Abstract data-binding base for the partner shop row. It holds the name text view plus partner
 * reference, shop and position variables for a concrete binding to fill, and offers static inflate
 * and bind entry points for the item_partner_shop layout. The overloads without a component
 * delegate to the deprecated ones with a null component. Those call ViewDataBinding to inflate or
 * bind and cast the result.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.R;
import gb.cydatra.model.database.dbo.PartnerReference;
import gb.cydatra.model.database.dbo.Shop;

public abstract class ItemPartnerShopBinding extends ViewDataBinding {

    public final TextView nameView;

    protected PartnerReference mPartnerReference;
    protected Shop mShop;
    /**
     * Boxed Integer, so the position may be null.
     */
    protected Integer mPosition;

    protected ItemPartnerShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    public static ItemPartnerShopBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The returned default component is not used; null is passed as the component instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemPartnerShopBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ItemPartnerShopBinding>inflateInternal(inflater, R.layout.item_partner_shop, root, attachToRoot, component);
    }

    public static ItemPartnerShopBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemPartnerShopBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ItemPartnerShopBinding>inflateInternal(inflater, R.layout.item_partner_shop, null, false, component);
    }

    public static ItemPartnerShopBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemPartnerShopBinding bind(View view,
        Object component) {
        // The cast assumes the view was inflated from item_partner_shop.
        return (ItemPartnerShopBinding)bind(component, view, R.layout.item_partner_shop);
    }
}
