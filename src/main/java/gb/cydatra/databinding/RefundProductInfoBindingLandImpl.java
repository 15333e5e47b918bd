/*
 * Second concrete binding of RefundProductInfoBinding for the refund_product_info layout, with the
 * same shape as RefundProductInfoBindingImpl. mapBindings fills a two-slot array: slot 0 holds the
 * root ScrollView and slot 1 the close view, which becomes closeImage. With no variables or
 * observable fields, dirtyFlags is its only state. invalidateAll sets it to 1 and asks for a
 * rebind, executeBindings resets it to 0 and writes nothing to the views, and hasPendingBindings
 * is true while it is non-zero.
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

public class RefundProductInfoBindingLandImpl extends RefundProductInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids mapped to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.close, 1);
  }

  private final ScrollView scrollView;

  /**
   * The initial -1 makes hasPendingBindings true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public RefundProductInfoBindingLandImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RefundProductInfoBindingLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of zero means nothing is observed, which matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.scrollView = (ScrollView) bindings[0];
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
