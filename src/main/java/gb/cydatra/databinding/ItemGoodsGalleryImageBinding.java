/*
 * Gives typed references to the image and progress views of the item_goods_gallery_image layout,
 * and static ways to obtain them by inflating that layout or by binding an existing view. Each
 * short overload calls DataBindingUtil.getDefaultComponent and then delegates with a null
 * component. The component-taking overloads pass the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, which build the concrete binding.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class ItemGoodsGalleryImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * Takes views that the caller has already located; both fields are final, so a binding keeps the
   * same two views for its whole lifetime.
   */
  protected ItemGoodsGalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
  }

  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed on. With attachToRoot false, root only lends layout parameters
    // and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches
    // item_goods_gallery_image.
    return ViewDataBinding.<ItemGoodsGalleryImageBinding>inflateInternal(inflater, R.layout.item_goods_gallery_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is left detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemGoodsGalleryImageBinding>inflateInternal(inflater, R.layout.item_goods_gallery_image, null, false, component);
  }

  public static ItemGoodsGalleryImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemGoodsGalleryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result is a plain ViewDataBinding, so it is cast here to this layout's
    // type.
    return (ItemGoodsGalleryImageBinding)bind(component, view, R.layout.item_goods_gallery_image);
  }
}
