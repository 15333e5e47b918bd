/*
 * Binds the landscape variant of the city search screen, which adds a search field to the list,
 * empty label and progress bar. viewsWithIds assigns slots 1 to 4, and mapBindings collects the
 * root plus those views into a five-element array. The private constructor casts each slot into
 * the parent's fields. The dirty flag only tracks whether a rebind is pending, as there are no
 * variables.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

public class FragmentSearchCityBindingLandImpl extends FragmentSearchCityBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static  {
    includes = null;
    viewsWithIds.put(R.id.etSearch, 1);
    viewsWithIds.put(R.id.rv_city, 2);
    viewsWithIds.put(R.id.tv_empty, 3);
    viewsWithIds.put(R.id.progress, 4);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public FragmentSearchCityBindingLandImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 covers slot 0 for the root and slots 1 to 4 from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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

  private FragmentSearchCityBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index follows this file's table: slot 1 is etSearch, so here the search field is
    // filled from the layout instead of being passed as null.
    super(bindingComponent, root, 0, (AppCompatEditText) bindings[1]
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the library used while mapping; setRootTag then stores this binding on the
    // root view so it can be found from that view later.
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
