/*
 * Binds a root LinearLayout and five TextViews, then on each pass with bit 0 set puts a drawable
 * on the email, message and phone views through TextBindingAdapter. Each drawable is loaded by an
 * EditTextTintHelper created from the root's context. invalidateAll sets that bit and requests a
 * rebind. executeBindings takes a snapshot of mDirtyFlags, clears it under the lock and acts on
 * the snapshot.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import gb.cydatra.R;

import app.ui.tint.EditTextTintHelper;

public class DialogSellerContactBindingImpl extends DialogSellerContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only title and cancel have entries, at 4 and 5. Email, phone and message fill slots 1, 2
        // and 3 without entries here, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSellerContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSellerContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order (cancel, email, message, phone, title), which
        // gives bindings 5, 1, 3, 2, 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the three views that executeBindings writes to.
        this.phone.setTag(null);
        this.email.setTag(null);
        this.message.setTag(null);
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
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. An invalidateAll arriving after
        // this sets the bit again and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by the constructor's invalidateAll and by any later call, so the drawables
        // are applied on the first pass. A pass where the flags were 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call creates a new helper from the root view's context. The three views get the
            // email, message and phone vector drawables in turn.
            TextBindingAdapter.setDrawable(this.email, EditTextTintHelper.create(this.getRoot().getContext()).getVectorDrawable(gb.cydatra.R.drawable.ic_email_silver_20dp));
            TextBindingAdapter.setDrawable(this.message, EditTextTintHelper.create(this.getRoot().getContext()).getVectorDrawable(gb.cydatra.R.drawable.ic_message));
            TextBindingAdapter.setDrawable(this.phone, EditTextTintHelper.create(this.getRoot().getContext()).getVectorDrawable(gb.cydatra.R.drawable.ic_phone));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
