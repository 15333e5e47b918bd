/*
 * Binds the default layout variant of the city search screen, which has a list, an empty-state
 * label and a progress bar but no search field. The static table gives each view id a slot, and
 * mapBindings fills an array in that order. The private constructor then casts the slots into the
 * parent's fields. With no variables or observed fields, the dirty flag only records whether a
 * rebind is still pending.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

public class FragmentSearchCityBindingImpl extends FragmentSearchCityBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Slot numbers start at 1 because slot 0 of the mapped array holds the root layout.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static  {
    includes = null;
    viewsWithIds.put(R.id.rv_city, 1);
    viewsWithIds.put(R.id.tv_empty, 2);
    viewsWithIds.put(R.id.progress, 3);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears it to 0.
   */
  private long dirtyFlags = -1;

  public FragmentSearchCityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  private FragmentSearchCityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // etSearch gets null because this variant has no such view. The cast indices must match
    // viewsWithIds; for example, slot 3 is progress.
    super(bindingComponent, root, 0, null
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
