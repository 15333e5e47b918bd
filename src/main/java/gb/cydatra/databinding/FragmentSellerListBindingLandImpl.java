/*
 * Binds the landscape seller list layout, which has no report-problem group, to the fields of
 * FragmentSellerListBinding. Twelve ids get slots 1 to 12, and mapBindings fills a
 * thirteen-element array with the root at slot 0. The private constructor casts those slots into
 * the parent in its argument order. As in the default variant, the dirty flag only tracks whether
 * a rebind is pending.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public class FragmentSellerListBindingLandImpl extends FragmentSellerListBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static  {
    includes = null;
    viewsWithIds.put(R.id.seller_list, 1);
    viewsWithIds.put(R.id.social, 2);
    viewsWithIds.put(R.id.site_layout, 3);
    viewsWithIds.put(R.id.logo, 4);
    viewsWithIds.put(R.id.site_url, 5);
    viewsWithIds.put(R.id.btn_instagram, 6);
    viewsWithIds.put(R.id.btn_vk, 7);
    viewsWithIds.put(R.id.btn_malinka, 8);
    viewsWithIds.put(R.id.btn_spar, 9);
    viewsWithIds.put(R.id.btn_avocado, 10);
    viewsWithIds.put(R.id.progress, 11);
    viewsWithIds.put(R.id.place_holder, 12);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public FragmentSellerListBindingLandImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is slot 0 for the root plus the twelve table entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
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

  private FragmentSellerListBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices come from this file's table, not the default one; for example, btnAvocado is slot 10
    // here. The report-problem button and group are passed as null because this layout has
    // neither, so callers must null-check them.
    super(bindingComponent, root, 0, (ImageView) bindings[10]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , null
        , (ImageView) bindings[9]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (ScreenPlaceHolder) bindings[12]
        , (ProgressBar) bindings[11]
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[2]
        , null
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    /**
     * No variables exist, so nothing is stored, and true is returned for any id.
     */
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
