/*
 * Concrete data binding for the QR code layout. mapBindings fills a four-slot array from the
 * inflated tree using sViewsWithIds, and the constructor hands the header, info and image views to
 * FragmentQrCodeBinding. The dirty-flag cycle has nothing to bind: invalidateAll sets one bit and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class FragmentQrCodeBindingImpl extends FragmentQrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root, so the three IDs take slots 1 to 3, and the array size
        // passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_header, 1);
        sViewsWithIds.put(R.id.tx_info, 2);
        sViewsWithIds.put(R.id.iv_qr_code, 3);
    }

    private final ConstraintLayout mRoot;

    /**
     * Every bit is set until the constructor's invalidateAll lowers it to 0x1; nonzero means a
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentQrCodeBindingImpl(final DataBindingComponent component,
                                     final View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentQrCodeBindingImpl(final DataBindingComponent component, final View root,
                                      final Object[] bindings) {
        // Slot 3 (the image) goes first because the superclass takes the ImageView before the two
        // TextViews; slot 1 is tx_header and slot 2 is tx_info.
        super(component, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once mapping is done, and
        // setRootTag then stores this binding on the root.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there is no expression to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, ignores the value and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // Returning false means the library schedules no rebind.
        return false;
    }
}
