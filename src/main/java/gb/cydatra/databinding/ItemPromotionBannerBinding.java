/*
 * Declares the data-binding holder for the item_promotion_banner layout. It exposes the container
 * FrameLayout and the image view and carries one bindable variable, imageUrl. Every inflate and
 * bind overload passes this layout id to ViewDataBinding, which builds the generated subclass.
 * Overloads without a component argument use DataBindingUtil's default component. setImageUrl
 * stays abstract so that the subclass can record the change and schedule a rebind.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class ItemPromotionBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Last value given to setImageUrl; getImageUrl returns it as is, null included.
   */
  protected String imageUrl;

  protected ItemPromotionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attachToRoot through, unlike the component-only overload,
    // which always uses no parent and false.
    return ViewDataBinding.<ItemPromotionBannerBinding>inflateInternal(inflater, R.layout.item_promotion_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a view group.
    return ViewDataBinding.<ItemPromotionBannerBinding>inflateInternal(inflater, R.layout.item_promotion_banner, null, false, component);
  }

  public static ItemPromotionBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPromotionBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for this layout; the result is
    // then cast to this type.
    return (ItemPromotionBannerBinding)bind(component, view, R.layout.item_promotion_banner);
  }
}
