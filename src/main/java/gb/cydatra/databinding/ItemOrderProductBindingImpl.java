/*
 * Binds an order product and a selection flag onto a row of text views and a colored container.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the object lock and recomputes only what they require. It rewrites the
 * vendor code, count, nomenclature and price texts with their colors when the product changed or a
 * full rebind is pending, and it rewrites the container background whenever any bit is set. An
 * error on the product gives a red background with white text; otherwise the background follows
 * selection and cost.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
public class ItemOrderProductBindingImpl extends ItemOrderProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.details is located by id and lands in slot 5, which becomes the LinearLayout passed
        // to the parent; no binding here writes to it.
        sViewsWithIds.put(R.id.details, 5);
    }

    // dirty flag: 0x1 order product, 0x2 selection, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemOrderProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are collected from the inflated tree: tagged views fill slots 0 to 4 and the
        // id lookup above fills slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: slot 1 is the vendor code, 3 the count, 2
        // the nomenclature, 0 the root container and 4 the price; no local observable fields are
        // registered.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[0]
                , (TextView) bindings[4]
        );
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.vendorCodeView.setTag(null);
        this.countView.setTag(null);
        this.nomenclatureView.setTag(null);
        this.container.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 lies inside both the 0x7 and 0x5 masks, so the
                // next pass rewrites every text, color and the background.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderProduct(gb.cydatra.model.database.dbo.OrderProduct OrderProduct) {
        // The field is written outside the lock; only the dirty bit is guarded.
        mOrderProduct = OrderProduct;
        synchronized(this) {
            // 0x1 is in the 0x5 mask, so a new product rewrites the texts as well as the
            // background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        mSelected = Selected;
        synchronized(this) {
            // 0x2 is only in the 0x7 mask, so a selection change alone re-evaluates the background
            // but leaves texts and text colors untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are swapped out under the lock so a setter running during this pass marks a
            // fresh change for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderProduct orderProduct = mOrderProduct;
        // Selection state (used for selected background)
        boolean selected = mSelected;
        // 1 while the product cost is zero
        int costIsZero = 1;
        int backgroundColor = 0;
        float price;
        String vendorCodeText;
        String countText;
        boolean hasError;
        int priceTextColor;
        int countTextColor;
        int nomenclatureTextColor;
        String nomenclature;
        // Example: after only setSelected, dirtyFlags is 0x2; this branch runs, productDirty is 0,
        // hasError is still read from the product, and only the background block at the end is
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {
            long productDirty = dirtyFlags & 0x5L;
            if (productDirty != 0) {
                String article;
                float count;
                String unit;
                // A null product binds empty nomenclature with count and price of 0, and a null
                // article is still passed into vendor_code_pattern.
                if (orderProduct != null) {
                    article = orderProduct.getArticle();
                    count = orderProduct.getCount();
                    nomenclature = orderProduct.getNomenclature();
                    unit = orderProduct.getUnit();
                    price = orderProduct.getPrice();
                } else {
                    article = null;
                    unit = null;
                    nomenclature = null;
                    count = 0.0f;
                    price = 0.0f;
                }
                vendorCodeText = vendorCodeView.getResources().getString(R.string.vendor_code_pattern, article);
                // Count and unit are combined by UnitFormatter for the root view's context.
                countText = UnitFormatter.from(getRoot().getContext()).format(count, unit);
            } else {
                vendorCodeText = null;
                countText = null;
                nomenclature = null;
                price = 0.0f;
            }
            if (orderProduct != null) {
                // Read regardless of productDirty, because the background needs the error state
                // even on selection-only passes; a null product counts as no error.
                hasError = orderProduct.isHasError();
            } else {
                hasError = false;
            }
            if (productDirty != 0) {
                if (hasError) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L | 0x1000L | 0x4000L;
                } else {
                    // 0x2000, added only when there is no error, later gates the read of the cost.
                    dirtyFlags = dirtyFlags | 0x8L | 0x200L | 0x800L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x40 marks the error case and 0x20 the no-error case, in which the background
                // then depends on selection.
                dirtyFlags |= hasError ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Error rows use white for all three texts; otherwise price is gray, count black2
                // and nomenclature textColorPrimary2.
                priceTextColor = hasError ? ViewDataBinding.getColorFromResource(priceView, R.color.white) : ViewDataBinding.getColorFromResource(priceView, R.color.gray);
                countTextColor = hasError ? ViewDataBinding.getColorFromResource(countView, R.color.white) : ViewDataBinding.getColorFromResource(countView, R.color.black2);
                nomenclatureTextColor = hasError ? ViewDataBinding.getColorFromResource(nomenclatureView, R.color.white) : ViewDataBinding.getColorFromResource(nomenclatureView, R.color.textColorPrimary2);
            } else {
                nomenclatureTextColor = 0;
                priceTextColor = 0;
                countTextColor = 0;
            }
        } else {
            vendorCodeText = null;
            countText = null;
            nomenclature = null;
            nomenclatureTextColor = 0;
            hasError = false;
            priceTextColor = 0;
            countTextColor = 0;
            price = 0.0f;
        }
        float cost;
        // With an error, or without a product change, the cost stays 0.
        if ((0x2000L & dirtyFlags) != 0 && orderProduct != null) {
            cost = orderProduct.getCost();
        } else {
            cost = 0.0f;
        }
        long noErrorDirty = dirtyFlags & 0x20L;
        boolean notSelected;
        // Only the no-error case looks at selection; 0x8000 marks selected and 0x10000 not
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
            // An error shows the price with a cost of 0; without one, for example price 12.5 and
            // cost 50 are both formatted into price_with_cost_pattern.
            float shownCost = hasError ? 0.0f : cost;
            priceText = String.format(priceView.getResources().getString(R.string.price_with_cost_pattern), price,
                    shownCost);
        } else {
            priceText = null;
        }
        long selectedDirty = dirtyFlags & 0x8000L;
        int selectionColor;
        if (selectedDirty != 0) {
            // Reads the cost directly from the product, so it is current even on a pass where
            // 0x2000 was not set.
            if ((orderProduct != null ? orderProduct.getCost() : cost) != 0.0f) {
                costIsZero = 0;
            }
            if (selectedDirty != 0) {
                dirtyFlags |= costIsZero != 0 ? 0x100L : 0x80L;
            }
            // Selected rows get anakiwaapprox when their cost is 0 and white otherwise.
            selectionColor = costIsZero != 0 ? ViewDataBinding.getColorFromResource(container, R.color.anakiwaapprox) : ViewDataBinding.getColorFromResource(container, R.color.white);
        } else {
            selectionColor = 0;
        }
        // Unselected rows without an error are white; when 0x20 is unset, as with an error, the
        // selection color drops to 0.
        if ((dirtyFlags & 0x20L) != 0) {
            if (notSelected) {
                selectionColor = ViewDataBinding.getColorFromResource(container, R.color.white);
            }
        } else {
            selectionColor = 0;
        }
        long backgroundDirty = dirtyFlags & 0x7L;
        if (backgroundDirty != 0) {
            // An error wins over selection and cost: the background is red.
            backgroundColor = hasError ? ViewDataBinding.getColorFromResource(container, R.color.red) : selectionColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(vendorCodeView, vendorCodeText);
            TextViewBindingAdapter.setText(this.countView, countText);
            this.countView.setTextColor(countTextColor);
            TextViewBindingAdapter.setText(this.nomenclatureView, nomenclature);
            this.nomenclatureView.setTextColor(nomenclatureTextColor);
            TextViewBindingAdapter.setText(priceView, priceText);
            priceView.setTextColor(priceTextColor);
        }
        if (backgroundDirty != 0) {
            // The chosen color is wrapped in a drawable and set as the container background.
            ViewBindingAdapter.setBackground((ConstraintLayout) this.container, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids route the generic variable to the typed setter; any other id returns false.
        if (gb.cydatra.BR.orderProduct == variableId) {
            setOrderProduct((gb.cydatra.model.database.dbo.OrderProduct) variable);
        }
        else if (gb.cydatra.BR.selected == variableId) {
            // A null value throws NullPointerException when unboxed to boolean.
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
