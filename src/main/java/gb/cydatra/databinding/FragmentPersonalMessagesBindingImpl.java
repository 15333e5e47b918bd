/*
 * Binds the default form of the personal messages layout, whose root is a FrameLayout and which
 * has no guidelines. mapBindings fills a six-slot array: slot 0 is the root and slots 1 to 5 are
 * the views listed in sViewsWithIds. The constructor passes those slots on to the parent. With no
 * variables, the dirty-flag cycle only records that a first pass is pending, and executeBindings
 * just clears it.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPersonalMessagesBindingImpl extends FragmentPersonalMessagesBinding {

    @Nullable
    private static final
            IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order: list 1, progress 2, placeholder 3, new message button 4, new notification
        // button 5; with the root at 0, the array size is 6.
        sViewsWithIds.put(gb.cydatra.R.id.personal_message_list, 1);
        sViewsWithIds.put(gb.cydatra.R.id.progress, 2);
        sViewsWithIds.put(gb.cydatra.R.id.place_holder, 3);
        sViewsWithIds.put(gb.cydatra.R.id.send_new_message, 4);
        sViewsWithIds.put(gb.cydatra.R.id.send_new_notification, 5);
    }
    @NonNull
    private final android.widget.FrameLayout root;

    public FragmentPersonalMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the single flag, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Nothing is bound, so this only clears the flag; hasPendingBindings then returns false
        // until invalidateAll runs again.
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
