/*
 * Landscape variant of the same order-product row. It binds count, nomenclature and price texts
 * with their colors and a background color, and it has no vendor code view. Setters store the
 * product or selection, set a dirty bit and request a rebind. executeBindings takes and clears the
 * bits under the lock, applies texts only when the product changed or a full rebind is pending,
 * and applies the background on any change. An error gives a red background with white text;
 * otherwise the background depends on selection and cost.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import formatting.UnitFormatter;

import gb.cydatra.R;
import gb.cydatra.model.database.dbo.OrderProduct;

/**
 * Product view template for usage in an order.
 */
public class ItemOrderProductBindingLandImpl extends ItemOrderProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id in this layout, so all four slots come from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag: 0x1 order product, 0x2 selection, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemOrderProductBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root container at 0, nomenclature at 1, count at 2 and price at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null is passed for vendorCodeView and details, so those parent fields stay null in this
        // layout and no code here touches them.
        super(bindingComponent, root, 0
                , null
                , (TextView) bindings[2]
                , null
                , (TextView) bindings[1]
                , (View) bindings[0]
                , (TextView) bindings[3]
        );
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.countView.setTag(null);
        this.nomenclatureView.setTag(null);
        this.container.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which lies inside every mask checked in
                // executeBindings and forces a complete rewrite.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings swaps the bits to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderProduct(gb.cydatra.model.database.dbo.OrderProduct OrderProduct) {
        mOrderProduct = OrderProduct;
        synchronized(this) {
            // 0x1 falls in both the 0x5 text mask and the 0x7 background mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        mSelected = Selected;
        synchronized(this) {
            // 0x2 falls only in the 0x7 mask, so a selection change redraws the background without
            // reformatting texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter running during this pass
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderProduct orderProduct = mOrderProduct;
        // Selection state (used for selected background)
        boolean selected = mSelected;
        int backgroundColor = 0;
        boolean hasError;
        int priceTextColor;
        int nomenclatureTextColor;
        int countTextColor;
        String nomenclature;
        float price;
        String countText;
        if ((dirtyFlags & 0x7L) != 0) {
            if (orderProduct != null) {
                // Error state is read first here because the text colors, computed before the
                // texts, depend on it; a null product counts as no error.
                hasError = orderProduct.isHasError();
            } else {
                hasError = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasError) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L | 0x1000L | 0x4000L;
                } else {
                    // Without an error, 0x2000 is added; it later allows the cost to be read for
                    // the price text.
                    dirtyFlags = dirtyFlags | 0x8L | 0x200L | 0x800L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasError) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            long productDirty = dirtyFlags & 0x5L;
            if (productDirty != 0) {
                // Error rows are white; otherwise price is gray and count and nomenclature use
                // textColorPrimary2, unlike the black2 count in the other layout.
                priceTextColor = hasError ? ViewDataBinding.getColorFromResource(priceView, R.color.white) : ViewDataBinding.getColorFromResource(priceView, R.color.gray);
                nomenclatureTextColor = hasError ? ViewDataBinding.getColorFromResource(nomenclatureView, R.color.white) : ViewDataBinding.getColorFromResource(nomenclatureView, R.color.textColorPrimary2);
                countTextColor = hasError ? ViewDataBinding.getColorFromResource(countView, R.color.white) : ViewDataBinding.getColorFromResource(countView, R.color.textColorPrimary2);
            } else {
                priceTextColor = 0;
                countTextColor = 0;
                nomenclatureTextColor = 0;
            }
            if (productDirty != 0) {
                float count;
                String unit;
                // A null product binds empty nomenclature with count and price of 0.
                if (orderProduct != null) {
                    count = orderProduct.getCount();
                    nomenclature = orderProduct.getNomenclature();
                    unit = orderProduct.getUnit();
                    price = orderProduct.getPrice();
                } else {
                    nomenclature = null;
                    unit = null;
                    count = 0.0f;
                    price = 0.0f;
                }
                // Count and unit are combined by UnitFormatter for the root view's context.
                countText = UnitFormatter.from(getRoot().getContext()).format(count, unit);
            } else {
                countText = null;
                nomenclature = null;
                price = 0.0f;
            }
        } else {
            countText = null;
            nomenclature = null;
            priceTextColor = 0;
            countTextColor = 0;
            hasError = false;
            nomenclatureTextColor = 0;
            price = 0.0f;
        }
        float cost;
        // Example: a product with no error arrives, flags 0x1; 0x2000 was added above, so the cost
        // is read; with an error the cost stays 0.
        if ((dirtyFlags & 0x2000L) != 0 && orderProduct != null) {
            cost = orderProduct.getCost();
        } else {
            cost = 0.0f;
        }
        // 1 while the product cost is zero
        int costIsZero = 1;
        long noErrorDirty = dirtyFlags & 0x20L;
        boolean notSelected;
        // Selection is consulted only in the no-error case: 0x8000 for selected, 0x10000 for not
        // selected.
        if (noErrorDirty != 0) {
            notSelected = !selected;
            if (noErrorDirty != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            notSelected = false;
        }
        String priceText;
        if ((dirtyFlags & 0x5L) != 0) {
            // With an error, the cost part of price_with_cost_pattern shows 0 even when the
            // product has a cost.
            float shownCost = hasError ? 0.0f : cost;
            priceText = String.format(priceView.getResources().getString(R.string.price_with_cost_pattern), price,
                    shownCost);
        } else {
            priceText = null;
        }
        long selectedDirty = 0x8000L & dirtyFlags;
        int selectionColor;
        if (selectedDirty != 0) {
            // The product's cost is read directly, so a selection-only pass still sees the real
            // value.
            if ((orderProduct != null ? orderProduct.getCost() : cost) != 0.0f) {
                costIsZero = 0;
            }
            if (selectedDirty != 0) {
                dirtyFlags |= costIsZero != 0 ? 0x100L : 0x80L;
            }
            // Selected rows with cost 0 get anakiwaapprox; selected rows with any other cost get
            // white.
            selectionColor = costIsZero != 0 ? ViewDataBinding.getColorFromResource(container, R.color.anakiwaapprox) : ViewDataBinding.getColorFromResource(container, R.color.white);
        } else {
            selectionColor = 0;
        }
        // Unselected no-error rows become white; without 0x20, as on an error, the value is reset
        // to 0 and red is used below.
        if ((0x20L & dirtyFlags) != 0) {
            if (notSelected) {
                selectionColor = ViewDataBinding.getColorFromResource(container, R.color.white);
            }
        } else {
            selectionColor = 0;
        }
        long backgroundDirty = 0x7L & dirtyFlags;
        if (backgroundDirty != 0) {
            // Red for an error, otherwise the selection color.
            backgroundColor = hasError ? ViewDataBinding.getColorFromResource(container, R.color.red) : selectionColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(countView, countText);
            this.countView.setTextColor(countTextColor);
            TextViewBindingAdapter.setText(nomenclatureView, nomenclature);
            this.nomenclatureView.setTextColor(nomenclatureTextColor);
            TextViewBindingAdapter.setText(priceView, priceText);
            this.priceView.setTextColor(priceTextColor);
        }
        if (backgroundDirty != 0) {
            // The container is a LinearLayout in this layout; the color is wrapped in a drawable
            // and set as its background.
            ViewBindingAdapter.setBackground((LinearLayout) this.container, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns the variable is not part of this layout.
        if (gb.cydatra.BR.orderProduct == variableId) {
            setOrderProduct((gb.cydatra.model.database.dbo.OrderProduct) variable);
        }
        else if (gb.cydatra.BR.selected == variableId) {
            // Unboxing a null Boolean here throws NullPointerException.
            setSelected((Boolean) variable);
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
