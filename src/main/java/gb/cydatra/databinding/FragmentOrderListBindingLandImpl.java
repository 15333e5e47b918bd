/*
 * Second concrete binding for the order-list layout, with the same id-to-slot table, slot count
 * and FrameLayout root as FragmentOrderListBindingImpl. Callers therefore see the same four
 * non-null fields whichever class the library creates. mapBindings fills a five-slot array that
 * the private constructor splits into the root and the base fields. dirtyFlags is the only state:
 * invalidateAll() raises it, executeBindings() lowers it, and hasPendingBindings() reports it.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import gb.cydatra.R;

public class FragmentOrderListBindingLandImpl extends FragmentOrderListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 4 in the array from mapBindings; slot 0 holds the root view.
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

    public FragmentOrderListBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to mapBindings must equal one root plus the four ids in sViewsWithIds; a
        // larger id slot would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects placeHolder before progress, so slot 4 is passed ahead of
        // slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root's plain tag after mapBindings has read the tree.
        this.rootLayout.setTag(null);
        // invalidateAll() is kept last so that dirtyFlags becomes 1 only after every field exists. It stays 1
        // until executeBindings() clears it.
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
            // Every variableId is accepted and ignored, because this layout declares no variables
            // to set.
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
