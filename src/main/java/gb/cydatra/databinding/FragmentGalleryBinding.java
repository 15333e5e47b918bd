/*
 * Declares the gallery screen's data binding type. It has fields for the close button, view pager,
 * indicator, placeholder, progress bar and gallery container, plus static factories that inflate
 * or bind the fragment_gallery layout. Each factory ends in the data binding runtime, which
 * creates the concrete binding for that layout. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.ViewPagerCustomDuration;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final ViewPagerCustomDuration galleryViewPager;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  /**
   * Subclasses pass in views already found in the layout. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout gallery, ViewPagerCustomDuration galleryViewPager,
      LinearLayout indicator, ScreenPlaceHolder placeHolder, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gallery = gallery;
    this.galleryViewPager = galleryViewPager;
    this.indicator = indicator;
    this.placeHolder = placeHolder;
    this.progress = progress;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_gallery and returns the binding the runtime creates for
    // it. The type argument only sets the declared return type.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_gallery, since the base bind is asked
    // for that layout id.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
