/*
 * Binding for item_report with the same logic as ItemReportBindingImpl: it renders a Report's name
 * into nameText. Bit 0x1 of mDirtyFlags marks a changed report and bit 0x2 marks a full
 * invalidation. Setters and invalidateAll only mark bits and request a rebind; executeBindings
 * later snapshots and clears the mask under the lock and applies the text.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReportBindingLandImpl extends ItemReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemReportBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two views unpacked in the private constructor: index 0 becomes
        // container and index 1 becomes nameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting mask is narrowed to 0x2
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the report variable
        if (16 == variableId) {
            setReport((gb.cydatra.model.database.dbo.Report) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable gb.cydatra.model.database.dbo.Report Report) {
        this.mReport = Report;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and zero the mask. A
            // report set while a pass is running is therefore either included in that pass's
            // snapshot or kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, since the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportName = null;
        gb.cydatra.model.database.dbo.Report report = mReport;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2, which is non-zero, so
        // the name is read even if the report never changed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (report != null) {
                    // read report.name
                    reportName = report.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, reportName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/
}
