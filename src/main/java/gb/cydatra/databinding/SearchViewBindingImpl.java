/*
 * Concrete binding for search_view. mapBindings fills five slots: the root ConstraintLayout at 0,
 * and the search text, clear, mic and open views at 1 to 4, per sViewsWithIds. The constructor
 * hands those views to SearchViewBinding and then invalidates. No variables or observable fields
 * exist, so dirtyFlags is the only state: invalidateAll sets it to 1, and executeBindings sets it
 * to 0 without changing any view.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class SearchViewBindingImpl extends SearchViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids mapped to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.search_text, 1);
    sViewsWithIds.put(R.id.clear, 2);
    sViewsWithIds.put(R.id.mic_button, 3);
    sViewsWithIds.put(R.id.open_button, 4);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public SearchViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five is the root plus the four mapped ids; every index in sViewsWithIds must be below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent's order differs from slot order: clear is slot 2, mic slot 3, open slot 4 and the
    // EditText slot 1. Each cast must match the view type found at that slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (EditText) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
