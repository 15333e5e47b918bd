/*
 * Concrete binding for fragment_bonus, with no variables and no observable fields. The constructor
 * collects the root and five id'd views into a six-slot array through ViewDataBinding.mapBindings,
 * with viewsWithIds deciding each view's slot. It then passes the slots to the superclass fields
 * by index. Rebinding is tracked in mDirtyFlags under this object's lock: invalidateAll marks it
 * dirty and requests a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Реализация привязки для fragment_bonus.xml
 */
public class FragmentBonusBindingImpl extends FragmentBonusBinding  {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root. Example:
   * R.id.progress maps to 4, so bindings[4] holds the ProgressBar.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content, 1);
    viewsWithIds.put(R.id.cart, 2);
    viewsWithIds.put(R.id.bonus_list_recycler_view, 3);
    viewsWithIds.put(R.id.progress, 4);
    viewsWithIds.put(R.id.place_holder, 5);
  }

  /**
   * Starts at -1, all bits set, so the binding counts as pending before the first invalidateAll;
   * any nonzero value means dirty.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final FrameLayout root;

  /**
   * 6 is the slot count: the root plus the five ids in viewsWithIds.
   */
  public FragmentBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private FragmentBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots match viewsWithIds: 3 RecyclerView, 2 CoordinatorLayout, 1 FrameLayout, 5
    // ScreenPlaceHolder, 4 ProgressBar; a null slot is passed as null instead of being cast. The 0
    // declares no observable fields.
    super(bindingComponent, root, 0
        , bindings[3] != null ? (RecyclerView) bindings[3] : null
        , bindings[2] != null ? (CoordinatorLayout) bindings[2] : null
        , bindings[1] != null ? (FrameLayout) bindings[1] : null
        , bindings[5] != null ? (ScreenPlaceHolder) bindings[5] : null
        , bindings[4] != null ? (ProgressBar) bindings[4] : null
    );
    // Slot 0 is the layout root, which must be a FrameLayout for this cast to succeed.
    this.root = (FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No variables are bound, so executing only resets the dirty flags to zero.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings use to write the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set before requestRebind so the scheduled pass finds work pending.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // Returning false tells the caller the change needs no rebind.
        return false;
    }
}
