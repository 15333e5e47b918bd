/*
 * Binds a photo path to the item_problem_photo views. setPhotoPath records the path and a dirty
 * bit, and a later executeBindings pass loads the image into the rounded image view through
 * ImageLoader.loadPhoto. The mDirtyFlags long is the state the setter and the binding pass share,
 * and it is always read and written under the instance lock. Construction maps the layout's views
 * into an array, clears their tags and calls invalidateAll, so a first pass runs even if no path
 * is ever set.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import app.cydatra.utils.ImageLoader;

public class ItemProblemPhotoBindingImpl extends ItemProblemPhotoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the remove view's id at slot 2 of the bindings array; slots 0 and 1 hold the container
    // and the image, which mapBindings finds through their layout tags.
    sViewsWithIds.put(R.id.remove, 2);
  }
  private final android.widget.FrameLayout photoContainer;
  private final gb.cydatra.ui.view.RoundedImageView photoImage;

  public ItemProblemPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root and returns an array of 3 views, indexed as in
    // sViewsWithIds, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemProblemPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, so the local field count passed up is 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.photoContainer = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.photoContainer.setTag(null);
    this.photoImage = (gb.cydatra.ui.view.RoundedImageView) bindings[1];
    this.photoImage.setTag(null);
    setRootTag(root);
    // Forces an initial pass, so ImageLoader.loadPhoto runs with a null path if no setter came
    // first.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending bits instead of adding to them; the 0x3 mask in
        // executeBindings still matches it, so the whole layout is rebound.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll call until executeBindings takes the flags.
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
      // Bit 0 marks the path dirty; the OR keeps a pending invalidateAll bit intact.
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(6);
    // Only asks for a pass; the image changes when executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen together under the lock, so a setter that races this
      // pass sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String PhotoPath = mPhotoPath;
    // Either the path bit or the full invalidation bit triggers the load: flags 0x1, 0x2 and 0x3
    // all pass the 0x3 mask, while 0 skips it.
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
        // Returns false for any other variable id so the caller can tell the layout has no such
        // variable; a non-String value for this id fails the cast.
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
