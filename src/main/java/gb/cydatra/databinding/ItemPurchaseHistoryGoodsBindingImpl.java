/*
 * Generated implementation that turns a SaleProduct into text and an image for one
 * purchase-history row. setProduct stores the product, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the instance lock.
 * If either bit was set, it reads the product's fields, formats three strings from string
 * resources and writes them, the name and the image URL into the views. A null product leaves
 * every value it reads null, and those nulls still pass through the formatting and the setters.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class ItemPurchaseHistoryGoodsBindingImpl extends ItemPurchaseHistoryGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_tag has no binding expression, so it is matched by id and placed in slot 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.tv_tag, 6);
    }

    public ItemPurchaseHistoryGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 to 5 for the root and the views that carry expressions,
        // and slot 6 through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseHistoryGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by index: 0 container, 1 ivImage, 2 tvVendorCode, 3 tvName, 4
        // tvAmount, 5 tvTotalPrice, 6 tvTag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the six views bound to expressions; tvTag, found through the id
        // table, is left alone.
        this.tvName.setTag(null);
        this.ivImage.setTag(null);
        this.container.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.tvAmount.setTag(null);
        this.tvVendorCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit; it still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable gb.cydatra.model.api.response.SaleProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            // OR keeps any bit that is already pending, so a full rebind queued earlier stays
            // queued.
            mDirtyFlags |= 0x1L;
        }
        // property id of product
        notifyPropertyChanged(17);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // pending pass share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means a setProduct during the pass sets the
            // bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double productCost = null;
        java.lang.String productUnit = null;
        java.lang.String productImageUrl = null;
        // The field is read once into a local, so the whole pass works on one product even if
        // setProduct replaces it meanwhile.
        gb.cydatra.model.api.response.SaleProduct product = mProduct;
        java.lang.Double productPrice = null;
        java.lang.String productNomenclature = null;
        java.lang.Double productCount = null;
        java.lang.String productVendorCode = null;
        java.lang.String stringValueOfProductCountAndTvAmountResourcesGetStringRIdItemPurchaseAmountPriceAndTvAmountResourcesGetStringRIdItemPurchaseAmountPriceAndVStringFormatTvAmountResourcesGetStringRIdItemPurchaseAmountPriceProductCountProductUnitProductPrice = null;
        java.lang.String stringValueOfProductCostAndTvTotalPriceResourcesGetStringRIdItemPurchaseTotalPriceAndVStringFormatTvTotalPriceResourcesGetStringRIdItemPurchaseTotalPriceProductCost = null;
        java.lang.String stringValueOfProductVendorCodeAndTvVendorCodeResourcesGetStringRIdVendorCodePattern = null;

        // Passes after setProduct (0x1) or after invalidateAll (0x2), including the invalidateAll
        // the constructor makes, so the first pass always fills the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every local here stays null. For example, productCount,
                // productUnit and productPrice all reach the amount pattern as null.
                if (product != null) {
                    // read product.cost
                    productCost = product.getCost();
                    // read product.unit
                    productUnit = product.getUnit();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.nomenclature
                    productNomenclature = product.getNomenclature();
                    // read product.count
                    productCount = product.getCount();
                    // read product.vendorCode
                    productVendorCode = product.getVendorCode();
                }


                // read (Double)product.count
                stringValueOfProductCountAndTvAmountResourcesGetStringRIdItemPurchaseAmountPriceAndTvAmountResourcesGetStringRIdItemPurchaseAmountPriceAndVStringFormatTvAmountResourcesGetStringRIdItemPurchaseAmountPriceProductCountProductUnitProductPrice = java.lang.String.format(tvAmount.getResources().getString(R.string.item_purchase_amount_price), productCount, productUnit, productPrice);
                // read (Double)product.cost
                stringValueOfProductCostAndTvTotalPriceResourcesGetStringRIdItemPurchaseTotalPriceAndVStringFormatTvTotalPriceResourcesGetStringRIdItemPurchaseTotalPriceProductCost = java.lang.String.format(tvTotalPrice.getResources().getString(R.string.item_purchase_total_price), productCost);
                // read tvVendorCode.getResources().getString(R.string.vendor_code_pattern, product.vendorCode)
                stringValueOfProductVendorCodeAndTvVendorCodeResourcesGetStringRIdVendorCodePattern = tvVendorCode.getResources().getString(R.string.vendor_code_pattern, productVendorCode);
        }
        // Same test as above, so the views are written only in a pass that built the strings;
        // otherwise they keep their earlier content.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (Double)product.count
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, stringValueOfProductCountAndTvAmountResourcesGetStringRIdItemPurchaseAmountPriceAndTvAmountResourcesGetStringRIdItemPurchaseAmountPriceAndVStringFormatTvAmountResourcesGetStringRIdItemPurchaseAmountPriceProductCountProductUnitProductPrice);
            // read (Double)product.cost
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, stringValueOfProductCostAndTvTotalPriceResourcesGetStringRIdItemPurchaseTotalPriceAndVStringFormatTvTotalPriceResourcesGetStringRIdItemPurchaseTotalPriceProductCost);
            // The image URL goes to ImageLoader.loadImageNoCache exactly as read, null included.
            app.cydatra.utils.ImageLoader.loadImageNoCache(this.ivImage, productImageUrl);
            // The name is shown raw; unlike the other three text views it uses no resource
            // pattern.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productNomenclature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVendorCode, stringValueOfProductVendorCodeAndTvVendorCodeResourcesGetStringRIdVendorCodePattern);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.product is the only variable this layout declares; any other id returns false without
        // storing anything.
        if (gb.cydatra.BR.product == variableId) {
            setProduct((gb.cydatra.model.api.response.SaleProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }
}
