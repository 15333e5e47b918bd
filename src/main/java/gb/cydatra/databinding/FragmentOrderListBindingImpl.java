/*
 * Concrete binding for the order-list layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a five-slot array. The private
 * constructor hands slots 1 to 4 to the base fields and keeps slot 0 as the FrameLayout root. With
 * no variables or observed fields, the rebind cycle only toggles dirtyFlags: invalidateAll() sets
 * it and requests a rebind, executeBindings() clears it, and hasPendingBindings() reads it.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import gb.cydatra.R;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.order_recyclerView, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.place_holder, 4);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public FragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's parameter order. For example,
        // place_holder sits in slot 4 but is passed before progress in slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's plain tag once mapBindings has finished with the tree.
        this.rootLayout.setTag(null);
        // invalidateAll() runs last, after every field is set, and sets dirtyFlags to 1. hasPendingBindings() then reports
        // pending until executeBindings() resets it to 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and ignores the value, always reporting true.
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
