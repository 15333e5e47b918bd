/*
 * Binds the default activity_splash layout to its typed fields. The public constructor has
 * mapBindings collect the root and the four id-tagged views into a five-slot array. The private
 * constructor casts those slots into the ActivitySplashBinding fields, wraps slot 2 in a
 * LayoutLogoHeaderBinding, and then invalidateAll starts a rebind. With no variables or
 * expressions, executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads, all under this object's lock.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

/**
 * Default variant of activity_splash. Slot 0 is the root, slots 1 to 4 the views found by id; the
 * logo header is a view-binding include.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_version, 1);
        sViewsWithIds.put(R.id.logo_header, 2);
        sViewsWithIds.put(R.id.team_photo, 3);
        sViewsWithIds.put(R.id.tv_hello, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; slot 2 is wrapped only when it
        // was found, otherwise the header field is null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (bindings[2] != null) ? LayoutLogoHeaderBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; the all-ones field initializer has already run after super
                // returned, so this narrows it.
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
        // The layout declares no variables.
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
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
