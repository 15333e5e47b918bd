/*
 * Binds the delivery map screen's layout: a CoordinatorLayout root holding a map view, a progress
 * bar, a placeholder and an included bottom sheet that has its own binding. The constructor maps
 * the views into a five-slot array and hands them to the parent class. It then links the bottom
 * sheet as a contained binding. This layout has no expressions of its own, so invalidation,
 * pending checks and execution are all passed on to that child.
 */
package gb.cydatra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.R;

public class FragmentDeliveryMapBindingImpl extends FragmentDeliveryMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root is at 0, the included bottom sheet at 1, and the three id views at
        // 2 to 4. The include is declared on the root, which is index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"delivery_bottom_sheet"},
            new int[] {1},
            new int[] {R.layout.delivery_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.place_holder, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentDeliveryMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes its slot holds the view type shown. For example, bindings[2] must be
        // the map view, or the cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (gb.cydatra.databinding.DeliveryBottomSheetBinding) bindings[1]
            , (com.yandex.mapkit.mapview.MapView) bindings[2]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Links the included binding to this one, so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.deliveryBottomSheet);
        setRootTag(root);
        // Starts the first bind: the flag field begins with all bits set, and invalidateAll
        // narrows it to 0x2 and schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. The child is invalidated too, so both are rebound
                // in the next pass.
                mDirtyFlags = 0x2L;
        }
        deliveryBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child also counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (deliveryBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for any id.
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
        // The flags are cleared before the child runs. An invalidation that arrives during the
        // child's pass sets them again and is not lost.
        executeBindingsOn(deliveryBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
