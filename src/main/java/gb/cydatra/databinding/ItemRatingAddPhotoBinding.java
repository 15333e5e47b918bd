/*
 * Declares the data-binding holder for the item_rating_add_photo layout. It exposes two image
 * views, image and removeButton, and one variable, photoUrl. Every inflate and bind overload hands
 * this layout id to ViewDataBinding, which builds the generated subclass. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class ItemRatingAddPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView removeButton;

  /**
   * Holds whatever setPhotoUrl stored; getPhotoUrl returns it unchanged, null included.
   */
  protected String photoUrl;

  protected ItemRatingAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.removeButton = removeButton;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @Nullable
  public String getPhotoUrl() {
    return photoUrl;
  }

  @NonNull
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attachToRoot straight through to inflateInternal.
    return ViewDataBinding.<ItemRatingAddPhotoBinding>inflateInternal(inflater, R.layout.item_rating_add_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root to a view group.
    return ViewDataBinding.<ItemRatingAddPhotoBinding>inflateInternal(inflater, R.layout.item_rating_add_photo, null, false, component);
  }

  public static ItemRatingAddPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRatingAddPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the result is cast to this type.
    return (ItemRatingAddPhotoBinding)bind(component, view, R.layout.item_rating_add_photo);
  }
}
