/*
 * Binds the same three views as FragmentInfoMessageBindingImpl, using an identical ID table and a
 * four-slot array. The private constructor casts slots 1 to 3 into the superclass fields and slot
 * 0 into the root. Binding state is a single dirty-flag word: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it to 0 without writing to views, and hasPendingBindings
 * reports whether it is nonzero.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInfoMessageBindingSw320dpImpl extends FragmentInfoMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_header goes to slot 1, iv_background to slot 2 and tv_text to slot 3; with the root
        // in slot 0, the array needs length 4.
        sViewsWithIds.put(gb.cydatra.R.id.iv_background, 2);
        sViewsWithIds.put(gb.cydatra.R.id.tv_header, 1);
        sViewsWithIds.put(gb.cydatra.R.id.tv_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentInfoMessageBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInfoMessageBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts slot 2 first as ivBackground, then slot 1 as tvHeader and slot 3
        // as tvText; 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // A ClassCastException is thrown here if the root is not a ConstraintLayout; its tag is
        // then cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        View view = root;
        setRootTag(view);
        // This runs after every field is assigned, since invalidateAll() goes on to call requestRebind().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written: setting the word to 0 is all this does.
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
        // Returns true for any variableId and keeps nothing.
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
