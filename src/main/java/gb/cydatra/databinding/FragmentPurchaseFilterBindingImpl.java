/*
 * Binds the purchase filter layout through the data-binding library. A static table gives each
 * identified view a slot in an array, and the constructor fills that array from the inflated tree
 * and hands the typed views to the FragmentPurchaseFilterBinding constructor. A single dirty-flag
 * word drives the rebind cycle: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. executeBindings touches no view, since no variable or
 * expression is bound here.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;

public class FragmentPurchaseFilterBindingImpl extends FragmentPurchaseFilterBinding {

    /**
     * Null because no included layouts are mapped into this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot index in the array built by mapBindings. Slot 0 is left
        // for the root, so the indices run from 1 to 16 and the array needs 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.reset_filter, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.date_input, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.from_input, 9);
        sViewsWithIds.put(R.id.from, 10);
        sViewsWithIds.put(R.id.until_input, 11);
        sViewsWithIds.put(R.id.until, 12);
        sViewsWithIds.put(R.id.price_slider, 13);
        sViewsWithIds.put(R.id.action, 14);
        sViewsWithIds.put(R.id.apply, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }

    private final FrameLayout mRoot;

    /**
     * Starts with every bit set, and the constructor's invalidateAll resets it to 0x2; any nonzero
     * value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentPurchaseFilterBindingImpl(final DataBindingComponent component,
                                             final View root) {
        // Walks the root's view tree and places each view listed in sViewsWithIds at its slot; the
        // 17 must stay one more than the largest slot index.
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentPurchaseFilterBindingImpl(final DataBindingComponent component, final View root,
                                              final Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order: slot 14 comes first and slot 16 tenth. Each cast must match the view's real class
        // or a ClassCastException follows.
        super(component, root, 0
                , (FrameLayout) bindings[14]
                , (Button) bindings[15]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (FixedTextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (FixedTextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (RangeSlider) bindings[13]
                , (ProgressBar) bindings[16]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (FixedTextInputEditText) bindings[12]
                , (TextInputLayout) bindings[11]
        );
        // Slot 0 holds the root FrameLayout; its tag is cleared once mapping is done.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty at once so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings; this runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and never stores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // Returning false tells the library that no rebind is needed.
        return false;
    }
}
