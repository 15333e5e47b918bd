/*
 * Concrete binding for the order product list tree that has a ConstraintLayout root and three
 * guidelines, so all nine base fields are non-null here. mapBindings fills a ten-slot array: slot
 * 0 is the root, and slots 1 to 9 are the ids in sViewsWithIds. The private constructor reorders
 * the slots to the base parameter order. As with the other bindings, dirtyFlags is the only state
 * and just records whether a rebind is pending.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import gb.cydatra.R;

public class FragmentOrderProductListBindingLandImpl extends FragmentOrderProductListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Guidelines take slots 1 to 3 and the six content views take slots 4 to 9, with slot 0
     * reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_vertical_start, 1);
        sViewsWithIds.put(R.id.gl_vertical_end, 2);
        sViewsWithIds.put(R.id.gl_horizontal_top, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.shipping_date, 5);
        sViewsWithIds.put(R.id.order_list, 6);
        sViewsWithIds.put(R.id.total, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.place_holder, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public FragmentOrderProductListBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is one root slot plus the nine ids above; raising an id's slot past 9 would need this
        // count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrderProductListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines are passed in reverse slot order because the base constructor takes
        // horizontalTop, verticalEnd, verticalStart. That means gl_horizontal_top comes from slot
        // 3, gl_vertical_end from slot 2 and gl_vertical_start from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // This tree's root is a ConstraintLayout, unlike the FrameLayout root in
        // FragmentOrderProductListBindingImpl.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last so that dirtyFlags is set to 1 with every field in place.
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
            // Every variableId is accepted and the value ignored, returning true.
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
