/*
 * Concrete binding for item_report that shows a Report's name in nameText. State lives in the
 * mDirtyFlags bit mask: setReport sets bit 0x1, invalidateAll sets 0x2, and either one schedules a
 * rebind through requestRebind. When the pass runs, executeBindings takes and clears the mask
 * under the object lock and writes the name if either bit was set.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReportBindingImpl extends ItemReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two tagged views into an array, with the FrameLayout
        // at index 0 and the TextView at index 1, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the mapping tags on both views, then tags the root with this binding and forces a
        // first full bind.
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, so the report bit is dropped.
                // 0x2 alone still passes the 0x3 test in executeBindings, so the name is rewritten
                // anyway.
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
            // A variable of any other type fails this cast with ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

        // Example: after setReport on a clean binding the mask is 0x1, and 0x1 & 0x3 is non-zero,
        // so the name is read. A null report leaves reportName null, and that null is still
        // written to nameText.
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
