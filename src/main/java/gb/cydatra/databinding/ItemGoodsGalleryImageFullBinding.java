/*
 * Gives typed references to a TouchImageView and a progress bar from the
 * item_goods_gallery_image_full layout, and static inflate and bind entry points for it. The short
 * overloads call DataBindingUtil.getDefaultComponent and then pass a null component on. The
 * component-taking overloads hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create the concrete binding.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.ui.view.TouchImageView;

public abstract class ItemGoodsGalleryImageFullBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * The image field has the custom TouchImageView type, so callers can use its own methods without
   * a cast. Both fields are final once set.
   */
  protected ItemGoodsGalleryImageFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TouchImageView image, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
  }

  @NonNull
  public static ItemGoodsGalleryImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsGalleryImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Tying the call to R.layout.item_goods_gallery_image_full makes the result always describe
    // the full-screen image layout.
    return ViewDataBinding.<ItemGoodsGalleryImageFullBinding>inflateInternal(inflater, R.layout.item_goods_gallery_image_full, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsGalleryImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsGalleryImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // view.
    return ViewDataBinding.<ItemGoodsGalleryImageFullBinding>inflateInternal(inflater, R.layout.item_goods_gallery_image_full, null, false, component);
  }

  public static ItemGoodsGalleryImageFullBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemGoodsGalleryImageFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this layout's type.
    return (ItemGoodsGalleryImageFullBinding)bind(component, view, R.layout.item_goods_gallery_image_full);
  }
}
