/*
 * Implements the notification info popup binding. It holds the root FrameLayout and one TextView,
 * both taken from the mapped layout views, and a dirty-flag word that records which bindings must
 * be re-applied. The constructor maps the views, sets all flags and requests a rebind.
 * executeBindings later reads and clears the flags under a lock and writes the text field into the
 * TextView when a relevant bit is set. No observable fields are registered, so only invalidation
 * marks the binding dirty.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * BindingImpl for layout R.layout.notification_info_popup
 */
public class NotificationInfoPopupBindingImpl extends NotificationInfoPopupBinding {
  /**
   * Null because the layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view outside the bound ones needs an id mapping.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout frameLayout;

  @NonNull
  private final TextView textView;

  // state
  private long dirtyFlags = -1L;

  public NotificationInfoPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 2 views: index 0 is the root FrameLayout and index 1 is the TextView,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private NotificationInfoPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.frameLayout = (FrameLayout) bindings[0];
    // Clears the view's tag once the view has been mapped.
    this.frameLayout.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so the text is applied without an explicit
    // call.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing the flags under the same lock used by invalidateAll keeps a concurrent
    // invalidation from being half-read.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String text = this.text;
    // 0x3 covers bits 0 and 1. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, which is
    // not 0, so the text is set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any dirty bit remains, meaning executeBindings has not yet consumed them.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 1, which lies inside the 0x3 mask tested in executeBindings.
      dirtyFlags = 0x2L;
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
