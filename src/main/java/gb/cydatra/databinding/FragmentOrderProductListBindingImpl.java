/*
 * Concrete binding for the order product list layout whose root is a FrameLayout. The public
 * constructor has mapBindings fill a seven-slot array, where slot 0 is the root and slots 1 to 6
 * are the ids in sViewsWithIds. The private constructor passes those slots to the base class and
 * null for the three guideline fields, which this tree lacks. The layout has no variables or
 * observed fields, so rebinding only sets and clears dirtyFlags.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import gb.cydatra.R;

public class FragmentOrderProductListBindingImpl extends FragmentOrderProductListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six child ids take slots 1 to 6; no guideline id is listed, which is why those fields end up
     * null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.shipping_date, 2);
        sViewsWithIds.put(R.id.order_list, 3);
        sViewsWithIds.put(R.id.total, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.place_holder, 6);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public FragmentOrderProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base parameter order. For example, orderListView is slot 3,
        // shippingDateView is slot 2 and totalView is slot 4. The three nulls fill the guideline
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has processed the tree.
        this.rootLayout.setTag(null);
        // invalidateAll() sets dirtyFlags to 1 once all fields are assigned. hasPendingBindings() stays true until executeBindings() resets
        // it to 0.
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
            // Any variableId is accepted and ignored; there are no variables in this layout.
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
