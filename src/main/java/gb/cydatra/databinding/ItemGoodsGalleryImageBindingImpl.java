/*
 * Concrete binding for the gallery image layout. mapBindings collects its three views into an
 * array. The root FrameLayout is kept privately, and the image and progress views go to the parent
 * class. No view receives a value: the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets a flag and clears it again.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class ItemGoodsGalleryImageBindingImpl extends ItemGoodsGalleryImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id is given its slot in the bindings array, and slot 0 is left for the root
    // FrameLayout. Image therefore lands in slot 1 and progress in slot 2, which must match the
    // casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.progress, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout frameLayout;

  public ItemGoodsGalleryImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the array size: the root plus the two ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGoodsGalleryImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ProgressBar) bindings[2]
      );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag then records this binding on
    // root, so a later bind on the same view can find it.
    this.frameLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones, because it runs before this
    // body. invalidateAll lowers it to 1 and asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any id and stores nothing, since executeBindings reads no variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag: after this, hasPendingBindings answers false until invalidateAll sets
    // the flag to 1 again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
