/*
 * Maps a root LinearLayout and nine TextViews into a ten-slot array and passes them to the parent
 * class's public fields; there are no variables or expressions to bind. Construction marks the
 * binding dirty and requests a rebind. executeBindings only clears mDirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class DialogOrderTypeBindingImpl extends DialogOrderTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot that view takes in bindings. Slot 0 is kept for the root
        // LinearLayout, so these ids use 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_by_relevance, 1);
        sViewsWithIds.put(R.id.order_by_popular, 2);
        sViewsWithIds.put(R.id.order_by_new, 3);
        sViewsWithIds.put(R.id.order_by_price_asc, 4);
        sViewsWithIds.put(R.id.order_by_price_desc, 5);
        sViewsWithIds.put(R.id.order_by_sale, 6);
        sViewsWithIds.put(R.id.order_by_name, 7);
        sViewsWithIds.put(R.id.order_by_rating, 8);
        sViewsWithIds.put(R.id.order_by_ratings_count, 9);
    }

    public DialogOrderTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogOrderTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. order_by_name is put
        // at 7, so bindings[7] comes first as orderByName, and order_by_relevance at 1 is the
        // eighth argument, orderByRelevance.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout is the field filled from bindings[0]; its tag is cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId and value yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
