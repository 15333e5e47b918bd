/*
 * Concrete binding for fragment_offline_goods, with no variables and no observed fields.
 * mapBindings fills a five-slot array from the inflated tree using the id-to-slot table below,
 * with slot 0 holding the root. The constructor hands slots 1 to 4 to the parent's fields and
 * marks the binding dirty. Running the bindings only clears the dirty flag.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class FragmentOfflineGoodsBindingImpl extends FragmentOfflineGoodsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds the
   * root, and for example R.id.progress goes to slot 4 and becomes progressView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rv_goods, 1);
    sViewsWithIds.put(R.id.empty_result, 2);
    sViewsWithIds.put(R.id.empty_list_text, 3);
    sViewsWithIds.put(R.id.progress, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentOfflineGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is the array size: one root slot plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentOfflineGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches the empty switch in onFieldChange; the casts follow the
    // slot table, so bindings[3], from empty_list_text, fills emptyListText.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (com.airbnb.lottie.LottieAnimationView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound here, so clearing the flag is the whole job; hasPendingBindings then
      // returns false until invalidateAll runs again.
      dirtyFlags = 0;

    }

  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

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
