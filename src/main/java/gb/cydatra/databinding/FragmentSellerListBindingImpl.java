/*
 * Binds the default-orientation seller list layout to the fields of FragmentSellerListBinding. The
 * static table gives each of fourteen view ids a slot, and mapBindings gathers the root and those
 * views into an array. The private constructor casts the slots into the parent in the parent's own
 * argument order. The dirty flag only records whether a rebind is pending, since the layout
 * declares no variables or observed fields.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.Button;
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

/**
 * Default-orientation seller list, with the report-problem group.
 */
public class FragmentSellerListBindingImpl extends FragmentSellerListBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Slot numbers follow this layout's order and differ from the landscape table. For example,
   * btn_instagram is slot 3 here but 6 there, so the two constructors cast different indices.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static  {
    includes = null;
    viewsWithIds.put(R.id.seller_list, 1);
    // The social id fills the socialLayout field through slot 2 in the constructor.
    viewsWithIds.put(R.id.social, 2);
    viewsWithIds.put(R.id.btn_instagram, 3);
    viewsWithIds.put(R.id.btn_vk, 4);
    viewsWithIds.put(R.id.btn_malinka, 5);
    viewsWithIds.put(R.id.btn_spar, 6);
    viewsWithIds.put(R.id.site_layout, 7);
    viewsWithIds.put(R.id.logo, 8);
    viewsWithIds.put(R.id.site_url, 9);
    viewsWithIds.put(R.id.progress, 10);
    viewsWithIds.put(R.id.place_holder, 11);
    viewsWithIds.put(R.id.vg_report_problem, 12);
    viewsWithIds.put(R.id.btn_report_problem, 13);
    viewsWithIds.put(R.id.btn_avocado, 14);
  }

  private final ConstraintLayout rootLayout;

  /**
   * All bits are set at start, so a pending rebind is reported until executeBindings sets the flag
   * to 0.
   */
  private long dirtyFlags = -1;

  public FragmentSellerListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 15 is the root at index 0 plus 14 ids. For example, index 13 is btn_report_problem,
    // which is cast to Button below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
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

  private FragmentSellerListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical order, so the indices jump around: btnAvocado
    // comes first but lives in slot 14.
    super(bindingComponent, root, 0, (ImageView) bindings[14]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (Button) bindings[13]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (ScreenPlaceHolder) bindings[11]
        , (ProgressBar) bindings[10]
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[12]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so an executeBindings pass is scheduled after
    // construction.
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
