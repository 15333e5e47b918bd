/*
 * Second concrete binding of ReportProblemInfoBinding over report_problem_info, built the same way
 * as ReportProblemInfoBindingImpl. mapBindings is asked for four slots: slot 0 holds the root
 * LinearLayout, and slots 1, 2 and 3 hold the message, details and close views named in
 * sViewsWithIds. After wiring them, the constructor calls invalidateAll, so dirtyFlags becomes 1
 * and a rebind is requested. executeBindings then only sets the flag back to 0, because no
 * variables or observable fields exist.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class ReportProblemInfoBindingLandImpl extends ReportProblemInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids mapped to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.message, 1);
    sViewsWithIds.put(R.id.details, 2);
    sViewsWithIds.put(R.id.close, 3);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ReportProblemInfoBindingLandImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 4 must equal the number of slots used: the root plus the three ids mapped above. A
    // smaller value would leave a mapped index outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReportProblemInfoBindingLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
