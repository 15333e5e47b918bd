/*
 * Reads the same three IDs into the same slots as FragmentInfoMessageBindingImpl and passes them
 * to the superclass in the same order. No variable or observable field is bound, so only the
 * dirty-flag word changes. invalidateAll sets it to 1 and calls requestRebind, executeBindings
 * clears it to 0 without writing to any view, and hasPendingBindings returns true while it is
 * nonzero.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInfoMessageBindingSw768dpLandImpl extends FragmentInfoMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are iv_background 2, tv_header 1 and tv_text 3; slot 0 holds the root,
        // which is why mapBindings gets length 4.
        sViewsWithIds.put(gb.cydatra.R.id.iv_background, 2);
        sViewsWithIds.put(gb.cydatra.R.id.tv_header, 1);
        sViewsWithIds.put(gb.cydatra.R.id.tv_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentInfoMessageBindingSw768dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInfoMessageBindingSw768dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters: bindings[2] is the ImageView, then
        // bindings[1] and bindings[3] are the header and text; the 0 is the number of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a ConstraintLayout or this cast throws; setTag(null) clears the tag it
        // carried.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        View view = root;
        setRootTag(view);
        // invalidateAll() comes last so that requestRebind() only runs once all fields are set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all there is to do, since nothing is bound to the views.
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
        // Any variableId and any value are accepted, none is kept, and true is always returned.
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
