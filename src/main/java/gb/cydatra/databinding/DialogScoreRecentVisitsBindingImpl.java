/*
 * Maps a root RelativeLayout and eight child views into a nine-slot array: a title, an alert, a
 * button panel with its own alert, reject and send controls, a RecyclerView and a shadow view. The
 * parent class exposes them as public fields. The binding has no variables or expressions, so
 * construction marks it dirty, and executeBindings only clears mDirtyFlags.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class DialogScoreRecentVisitsBindingImpl extends DialogScoreRecentVisitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 8 in this order; slot 0 is the root. scoreList and dropShadow keep
        // camel-case resource names, unlike the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.upper_alert, 2);
        sViewsWithIds.put(R.id.button_panel, 3);
        sViewsWithIds.put(R.id.button_panel_alert, 4);
        sViewsWithIds.put(R.id.reject, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.scoreList, 7);
        sViewsWithIds.put(R.id.dropShadow, 8);
    }

    public DialogScoreRecentVisitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogScoreRecentVisitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order. For example, scoreList, mapped to 7,
        // arrives sixth as the RecyclerView, and dropShadow at 8 is cast only to View, so any view
        // type is accepted there.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // this.root is the RelativeLayout field filled from bindings[0], not the View parameter.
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
        // Reads under the lock so a value written by invalidateAll or executeBindings on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a rebind only zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
