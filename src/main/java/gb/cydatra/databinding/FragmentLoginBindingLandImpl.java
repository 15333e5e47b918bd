/*
 * Binds the phone login screen. The views are found once in the constructor, and the only bound
 * value is an info drawable on the right side of the phone field. executeBindings sets it each
 * time invalidateAll has marked the binding dirty. There is no variable to set and no observed
 * field, so nothing but invalidateAll starts a binding pass.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.tint.EditTextTintHelper;

import adapters.TextBindingAdapter;

import gb.cydatra.R;

public class FragmentLoginBindingLandImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a pending full invalidation. The constructor overwrites this start value through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 2 through 7. The FrameLayout root in slot 0 and the phone field in
    // slot 1 are found by their layout tags.
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.ti_phone, 3);
    sViewsWithIds.put(R.id.tv_eula, 4);
    sViewsWithIds.put(R.id.send_button, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.place_holder, 7);
  }

  public FragmentLoginBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 8 is the root, the phone field and six views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[1]
        , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The phone field and the root lose the layout tags that served only to find them.
    this.phoneEdit.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // invalidateAll is the only writer of a set bit, so each pass is triggered by it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means the icon has not yet been applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset together under the lock, so an invalidation arriving mid-pass
      // schedules another pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: with flags 0x1 the icon is loaded through the tint helper and set; with 0 the pass
    // changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {

      TextBindingAdapter.setDrawableRight(this.phoneEdit, EditTextTintHelper.create(getRoot().getContext()).getDrawable(R.drawable.ic_info_26dp));
    }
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
