/*
 * Data-binding class for the landscape variant of the registration pager layout, which declares no
 * variables. The constructor has mapBindings collect the root and four views by id into a
 * five-slot array, passes the views to the base binding and schedules a first rebind; later
 * binding passes only clear the dirty flag.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gb.cydatra.R;

public class FragmentRegistrationPagerBindingLandImpl extends FragmentRegistrationPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array that mapBindings fills; slot 0 holds the root.
        sViewsWithIds.put(R.id.tab_layout_container, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    private final ConstraintLayout mRoot;

    /**
     * All bits set count as pending until invalidateAll in the constructor sets the single flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegistrationPagerBindingLandImpl(final DataBindingComponent component,
                                                final View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRegistrationPagerBindingLandImpl(final DataBindingComponent component, final View root,
                                                 final Object[] bindings) {
        // The base constructor takes the views in its own order (progress, tabs, tab container,
        // pager), so the slots are picked to match the ids registered in sViewsWithIds.
        super(component, root, 0
                , (ProgressBar) bindings[4]
                , (TabLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind schedules executeBindings, which resets this flag to zero.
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
            // With no variables there is nothing to set on the views; clearing the flag ends the
            // pending state.
            this.mDirtyFlags = 0L;
        }
    }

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
