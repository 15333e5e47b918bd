/*
 * Binds the landscape form of the personal messages layout, whose root is a ConstraintLayout that
 * also holds three guidelines. mapBindings fills a nine-slot array: slot 0 is the root and slots 1
 * to 8 are the ids in sViewsWithIds. The constructor passes them to the parent, so here every
 * parent field is set. As in the default form there are no variables, so the flags only mark the
 * first pass.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPersonalMessagesBindingLandImpl extends FragmentPersonalMessagesBinding {

    @Nullable
    private static final
            IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Guidelines take slots 1 to 3 (start, end, top); each remaining view sits three slots
        // after its place in the default form's map, for example the list moves from 1 to 4.
        sViewsWithIds.put(gb.cydatra.R.id.gl_vertical_start, 1);
        sViewsWithIds.put(gb.cydatra.R.id.gl_vertical_end, 2);
        sViewsWithIds.put(gb.cydatra.R.id.gl_horizontal_top, 3);
        sViewsWithIds.put(gb.cydatra.R.id.personal_message_list, 4);
        sViewsWithIds.put(gb.cydatra.R.id.progress, 5);
        sViewsWithIds.put(gb.cydatra.R.id.place_holder, 6);
        sViewsWithIds.put(gb.cydatra.R.id.send_new_message, 7);
        sViewsWithIds.put(gb.cydatra.R.id.send_new_notification, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentPersonalMessagesBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalMessagesBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects horizontal top, vertical end, vertical start, so the slots are read
        // in reverse: bindings[3] is gl_horizontal_top, [2] is gl_vertical_end and [1] is
        // gl_vertical_start. Swapping them would attach the wrong guideline to each field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            );
        // Held as a ConstraintLayout, unlike the FrameLayout root of the default form; the cast of
        // slot 0 fails if the landscape layout's root has a different type.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag set by invalidateAll; there are no views to update.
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
