/*
 * Concrete binding for the full-size gallery image layout. mapBindings fills a three-slot array,
 * with the root FrameLayout kept privately and the TouchImageView and progress bar passed to the
 * parent class. Nothing is written to the views. Only a dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class ItemGoodsGalleryImageFullBindingImpl extends ItemGoodsGalleryImageFullBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Unlike the plain gallery layout, progress takes slot 1 and image slot 2 here, and slot 0
    // holds the root. The constructor's casts read bindings[2] as the TouchImageView and
    // bindings[1] as the ProgressBar, so the two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.image, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout frameLayout;

  public ItemGoodsGalleryImageFullBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root FrameLayout plus the two ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGoodsGalleryImageFullBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (gb.cydatra.ui.view.TouchImageView) bindings[2]
      , (android.widget.ProgressBar) bindings[1]
      );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root tag that served during mapping; setRootTag then stores this binding on root
    // so later bind calls can reuse it.
    this.frameLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit of mDirtyFlags; invalidateAll narrows the
    // value to 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The write happens under the instance lock, so hasPendingBindings, which reads under the
        // same lock, sees a consistent value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and keeps nothing, since no binding step reads one.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag to 0 is this pass's whole effect; hasPendingBindings then returns
        // false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
