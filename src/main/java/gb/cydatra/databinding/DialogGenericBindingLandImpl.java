/*
 * Fills the generic dialog's close icon and message view for this layout variant and copies
 * mMessage into the message view. The constructor reads its views from the bindings array built by
 * mapBindings and calls invalidateAll. That sets a bit in mDirtyFlags under the object lock, and
 * executeBindings takes and clears the bits, writing the text when the 0x3 mask matches.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.R;

public class DialogGenericBindingLandImpl extends DialogGenericBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close icon is the only view mapped by id, at slot 2; slots 0 and 1 hold the
        // container and the message view.
        sViewsWithIds.put(R.id.close, 2);
    }

    // views
    @NonNull
    private final LinearLayout container;

    public DialogGenericBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogGenericBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 supplies closeView and slot 1 supplies messageView, in the parent constructor's
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Queues the first pass, so mMessage reaches the view without a further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which the 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a refresh requested mid-pass gets its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        java.lang.String message = mMessage;

        // Flags of 0x2 give 0x2 & 0x3 = 0x2, so messageView receives mMessage; flags of 0 skip the
        // write.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true, and the value is not kept.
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
