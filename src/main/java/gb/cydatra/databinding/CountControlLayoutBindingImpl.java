/*
 * Binds the single count_control_layout variant, a FrameLayout root holding six views found by id.
 * The public constructor has mapBindings fill a seven-slot array. The private constructor casts
 * slots 1 to 6 into the CountControlLayoutBinding fields in id order, keeps slot 0 as the root,
 * and requests the first rebind. The layout has no variables or expressions, so rebinding only
 * resets the dirty flag guarded by this object's lock.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

/**
 * Only variant of count_control_layout: slot 0 the root, slots 1 to 6 the views found by id.
 */
public class CountControlLayoutBindingImpl extends CountControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count, 1);
        sViewsWithIds.put(R.id.count_badge, 2);
        sViewsWithIds.put(R.id.down_button, 3);
        sViewsWithIds.put(R.id.expand_button, 4);
        sViewsWithIds.put(R.id.expandable_layout, 5);
        sViewsWithIds.put(R.id.up_button, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CountControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids mapped above; adding an id needs a larger count and
        // a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CountControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // This cast fails with ClassCastException if the layout's root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value was already set by the field initializer after super
                // returned; this replaces it with bit 0.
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
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change reports false.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
