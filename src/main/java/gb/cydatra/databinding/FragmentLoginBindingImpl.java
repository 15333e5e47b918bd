/*
 * Binds the phone login screen. The constructor locates its views once. The only binding is an
 * info drawable on the right of the phone field, which executeBindings applies when a full
 * invalidation is pending. No variables or observable fields are bound, so invalidateAll is the
 * only source of work for a binding pass.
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

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * A single bit, 0x1, means a full invalidation is pending. invalidateAll in the constructor
   * replaces the start value.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Gives slots 2 to 7 to views found by id. The root in slot 0 and the phone field in slot 1
    // are located through their layout tags.
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.ti_phone, 3);
    sViewsWithIds.put(R.id.tv_eula, 4);
    sViewsWithIds.put(R.id.send_button, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.place_holder, 7);
  }

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root, the phone field and the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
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
    // Drops the layout tags that were needed only to locate these views.
    this.phoneEdit.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the only place a bit is set, so every binding pass follows an invalidation.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until the next executeBindings clears the flag.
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
      // Reading and clearing under the lock means an invalidateAll made during the pass sets the
      // bit again and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x1, so the icon is set once; a later pass with 0
    // does nothing.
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
