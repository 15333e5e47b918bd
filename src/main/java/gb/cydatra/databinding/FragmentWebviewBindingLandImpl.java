/*
 * Concrete binding for the fragment_webview layout variant whose root is a ConstraintLayout
 * holding three guidelines plus the web view, progress bar and placeholder. mapBindings fills a
 * seven-slot array, and the constructor passes all six child slots to FragmentWebviewBinding, so
 * unlike FragmentWebviewBindingImpl every field is set. Rebinding only resets a dirty flag,
 * because no variables exist.
 */
package gb.cydatra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class FragmentWebviewBindingLandImpl extends FragmentWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot assignment: gl_vertical_start 1, gl_vertical_end 2, gl_horizontal_top 3, webview 4,
        // progress 5, place_holder 6. Slot 0 is the root, so the array has 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_vertical_start, 1);
        sViewsWithIds.put(R.id.gl_vertical_end, 2);
        sViewsWithIds.put(R.id.gl_horizontal_top, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.place_holder, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWebviewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order (top, end, start), which reverses the
        // slot order: glHorizontalTop takes bindings[3], glVerticalEnd bindings[2] and
        // glVerticalStart bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[1], (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[6], (android.widget.ProgressBar) bindings[5], (gb.cydatra.ui.view.SmartWebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind; requestRebind leads to executeBindings, which clears
                // the flag again.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
