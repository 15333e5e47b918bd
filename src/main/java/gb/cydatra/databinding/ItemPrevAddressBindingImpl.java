/*
 * Binds the street name, comment and availability of a previous address into a LinearLayout row.
 * Dirty bits mark which value changed. executeBindings takes and clears them under the lock and
 * sets the street text, the comment text and the visibility of the availability marker and icon,
 * each only when its bit is set. A full-rebind bit covers all three. The constructor maps seven
 * views, clears their tags and schedules the first pass.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.R;

public class ItemPrevAddressBindingImpl extends ItemPrevAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // address_available and tv_date are found by id and land in slots 5 and 6; executeBindings() never
        // writes to them.
        sViewsWithIds.put(R.id.address_available, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
    }
    /**
     * Icon in slot 3, not exposed by the base class; its visibility follows availability together
     * with availableView.
     */
    private final ImageView iconView;
    // dirty flag: 0x1 availability, 0x4 street name, 0x8 comment, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ItemPrevAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: five found by tag (0 to 4) and two by id (5 and 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private ItemPrevAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 street, 5 address, 2 comment, 4 availability marker, 0 root layout, 6
        // date.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[6]
        );
        // Only the tagged views have their tags cleared; slots 5 and 6 were found by id.
        this.streetView.setTag(null);
        this.commentView.setTag(null);
        this.availableView.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings(), so the next pass rewrites every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps a change made during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean available = this.mAvailable;
        String streetName = this.mStreetName;
        String comment = this.mComment;
        int iconViewVISIBLEViewGONE = 0;

        // 0x11 covers both the availability bit and the full-rebind bit.
        long availableDirty = dirtyFlags & 0x11L;
        if (availableDirty != 0) {
            // safeUnbox turns a null availability into false, so the views are hidden.
            boolean isAvailable = ViewDataBinding.safeUnbox(available);
            if (availableDirty != 0) {
                    if (isAvailable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // Example: available true gives VISIBLE; false or null gives GONE, which also removes
            // the views from layout.
            iconViewVISIBLEViewGONE = isAvailable ? View.VISIBLE : View.GONE;
        }
        // The street text updates for bit 0x4 or a full rebind; a change to the comment alone
        // (0x8) leaves it untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.streetView, streetName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.commentView, comment);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both views share one visibility value.
            this.availableView.setVisibility(iconViewVISIBLEViewGONE);
            this.iconView.setVisibility(iconViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, so the street name, comment and
        // availability are not changed through this method.
        boolean variableSet = true;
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
