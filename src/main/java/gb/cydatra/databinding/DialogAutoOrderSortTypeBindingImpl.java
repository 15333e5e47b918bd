/*
 * Supplies the concrete views for the sort dialog by reading them from the bindings array built by
 * mapBindings. No view takes a value from a variable, so the dirty-flag cycle only records that a
 * pass is due. invalidateAll sets the single bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class DialogAutoOrderSortTypeBindingImpl extends DialogAutoOrderSortTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each option id gets a fixed slot from 1 to 4, and the container takes slot 0.
        sViewsWithIds.put(R.id.order_by_name, 1);
        sViewsWithIds.put(R.id.order_by_price_asc, 2);
        sViewsWithIds.put(R.id.order_by_price_desc, 3);
        sViewsWithIds.put(R.id.order_by_sale, 4);
    }

    public DialogAutoOrderSortTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the container plus slots 1 to 4 for the four options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAutoOrderSortTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count. The slots are passed in the parent
        // constructor's order: name, price ascending, price descending, sale, then the container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the container's binding tag before setRootTag links the root view to this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // No view is written. Clearing the bits is what makes hasPendingBindings return false
        // after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id returns true and nothing is stored.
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
