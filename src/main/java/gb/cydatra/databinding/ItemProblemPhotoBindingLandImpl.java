/*
 * Applies the same photo-path binding as ItemProblemPhotoBindingImpl, as a second concrete
 * subclass of ItemProblemPhotoBinding that uses the same view ids. A path given to setPhotoPath is
 * stored with a dirty bit, and the next executeBindings pass hands it to ImageLoader.loadPhoto for
 * the rounded image view. All flag reads and writes go through the instance lock. The constructor
 * unpacks the mapped views, clears their tags and invalidates everything, so the image is loaded
 * once even before any path arrives.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import app.cydatra.utils.ImageLoader;

public class ItemProblemPhotoBindingLandImpl extends ItemProblemPhotoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the remove view is looked up by id, at slot 2; slot 0 is the FrameLayout container and
    // slot 1 the rounded image, both located through layout tags.
    sViewsWithIds.put(R.id.remove, 2);
  }
  private final android.widget.FrameLayout photoContainer;
  private final gb.cydatra.ui.view.RoundedImageView photoImage;

  public ItemProblemPhotoBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 3 must cover the highest slot used below, which is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemProblemPhotoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The remove ImageView goes to the base class, which exposes it publicly; the container and
    // image stay private here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.photoContainer = (android.widget.FrameLayout) bindings[0];
    // Drops the locating tag, so the tag is free once binding has found the view.
    this.photoContainer.setTag(null);
    this.photoImage = (gb.cydatra.ui.view.RoundedImageView) bindings[1];
    this.photoImage.setTag(null);
    setRootTag(root);
    // Schedules the first pass; without it nothing would load until setPhotoPath is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment to bit 1 marks a full rebind and replaces whatever bits were pending.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, from a setter or from invalidateAll, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPhotoPath(java.lang.String PhotoPath) {
    this.mPhotoPath = PhotoPath;
    synchronized(this) {
      // Sets bit 0 without clearing others, so a pending full rebind is kept.
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(6);
    // Scheduling only; the view work waits for executeBindings.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a concurrent setPhotoPath either
      // lands in this snapshot or leaves a bit that forces the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String PhotoPath = mPhotoPath;
    // With the 0x3 mask, a path change (0x1) or a full invalidation (0x2) each reload the image; a
    // null path is passed through as is.
    if ((dirtyFlags & 0x3l) != 0) {
      ImageLoader.loadPhoto(this.photoImage, PhotoPath);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffl;
  /* flag mapping
        flag 0 (0x1l): photoPath
        flag 1 (0x2l): null
      flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the photoPath id is accepted; every other id returns false and leaves the binding
        // unchanged.
        if (gb.cydatra.BR.photoPath == variableId) {
            setPhotoPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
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
