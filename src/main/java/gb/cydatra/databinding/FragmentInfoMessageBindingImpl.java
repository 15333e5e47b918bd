/*
 * Fills the three FragmentInfoMessageBinding fields from a view tree. mapBindings places each view
 * in a four-slot array using the ID table, and the private constructor casts the slots into the
 * superclass constructor. With no variables bound, all state is one dirty-flag word: invalidateAll
 * sets it to 1, executeBindings resets it to 0 without touching any view, and hasPendingBindings
 * tests it against 0.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInfoMessageBindingImpl extends FragmentInfoMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: tv_header is 1, iv_background is 2 and tv_text is 3; slot 0 is the root, so
        // mapBindings is given length 4.
        sViewsWithIds.put(gb.cydatra.R.id.iv_background, 2);
        sViewsWithIds.put(gb.cydatra.R.id.tv_header, 1);
        sViewsWithIds.put(gb.cydatra.R.id.tv_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentInfoMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInfoMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, so slot 2 becomes ivBackground, slot 1 becomes
        // tvHeader and slot 3 becomes tvText; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // A root that is not a ConstraintLayout fails at this cast; setTag(null) then clears its
        // tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        View view = root;
        setRootTag(view);
        // Called last so that all fields are set before invalidateAll() calls requestRebind().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word is the whole of execution, since there are no views to write.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted, nothing is stored, and the result is always true.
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
