/*
 * Concrete binding for the refund_product_info layout. The public constructor asks mapBindings for
 * a two-slot array: slot 0 holds the root ScrollView and slot 1 the view with id close, which is
 * passed up as closeImage. No variables or observable fields exist, so dirtyFlags is the only
 * state. invalidateAll raises it, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class RefundProductInfoBindingImpl extends RefundProductInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids mapped to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.close, 1);
  }

  private final ScrollView scrollView;

  /**
   * Starts at -1, so bindings count as pending even before the constructor's invalidateAll sets
   * the flag to 1.
   */
  private long dirtyFlags = -1L;

  public RefundProductInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RefundProductInfoBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.scrollView = (ScrollView) bindings[0];
    // Clears the root's tag once it has been placed in the bindings array; setRootTag then ties
    // the root view to this binding.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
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
