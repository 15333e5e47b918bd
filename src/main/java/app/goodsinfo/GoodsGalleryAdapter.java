/*
 * Shows a list of image URLs as pages of a ViewPager, loading each through Glide with a basic-auth
 * header built from the stored login and password. In full-screen mode a page decodes a bitmap
 * sized to the display. Otherwise Glide loads straight into the page's image view, and the page
 * gets the shared click listener. With more than one image the pager sees Integer.MAX_VALUE pages,
 * and getImageUrl wraps each position modulo the list size, which gives an endless carousel.
 */
package app.goodsinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import gb.cydatra.App;
import gb.cydatra.databinding.ItemGoodsGalleryImageBinding;
import gb.cydatra.databinding.ItemGoodsGalleryImageFullBinding;
import gb.cydatra.model.repository.ConfigRepository;
import app.cydatra.utils.GlideUtils;

import logging.Logger;

import okhttp3.Credentials;

import java.util.List;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

public class GoodsGalleryAdapter extends PagerAdapter {

  /**
   * Field initializers run before the constructor body, so this repository is already set when the
   * constructor calls buildHeaders.
   */
  ConfigRepository configRepository = App.getInstance().getAppComponent().getClientComponent().getConfigRepository();
  private final List<String> images;
  private View.OnClickListener clickListener;
  private boolean fullScreen;
  private RequestOptions requestOptions;
  private LazyHeaders headers;

  public GoodsGalleryAdapter(List<String> images, boolean fullScreen) {
    // Glide skips its memory cache for every load made with these options, so revisiting a page
    // decodes the image again.
    requestOptions = new RequestOptions().skipMemoryCache(true);
    this.images = images;
    this.fullScreen = fullScreen;
    // Headers are built once per adapter. A later change to the stored login or password only
    // takes effect in a newly created adapter.
    buildHeaders();
  }

  /**
   * Credentials.basic encodes "login:password" in Base64 behind the "Basic " prefix. Each GlideUrl
   * gets these LazyHeaders, so every image request carries the Authorization header.
   */
  private void buildHeaders() {
    LazyHeaders.Builder builder = new LazyHeaders.Builder();
    builder.addHeader("Authorization", Credentials.basic(configRepository.getLogin(), configRepository.getPassword()));
    headers = builder.build();
  }

  @Override
  public Object instantiateItem(ViewGroup collection, int position) {
    if (fullScreen) {
      final ItemGoodsGalleryImageFullBinding binding =
              ItemGoodsGalleryImageFullBinding.inflate((LayoutInflater) collection.getContext()
                      .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      String imageUrl = getImageUrl(position);
      binding.progress.setVisibility(View.VISIBLE);

      // Load the full-screen image at the display size
      Display display = collection.getDisplay();
      Point size = new Point();
      display.getSize(size);
      int width = size.x;
      int height = size.y;

      GlideUtils.getRequestManager(collection.getContext())
              .asBitmap()
              .load(new GlideUrl(imageUrl, headers)).typedM()
              .apply(requestOptions)
              .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(width, height) {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                  // If setting the bitmap throws, the spinner stays visible and the error is
                  // logged, so the page is not left blank.
                  try {
                    binding.image.setImageBitmap(resource);
                    binding.progress.setVisibility(View.GONE);
                  } catch (Throwable e) {
                    binding.progress.setVisibility(View.VISIBLE);
                    Logger.e(e);
                  }
                }
              });
      // The root is both added and returned, because isViewFromObject matches pages by identity
      // with this returned object.
      collection.addView(binding.getRoot());
      return binding.getRoot();
    } else {
      final ItemGoodsGalleryImageBinding binding =
              ItemGoodsGalleryImageBinding.inflate((LayoutInflater) collection.getContext()
                      .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      String imageUrl = getImageUrl(position);
      binding.progress.setVisibility(View.VISIBLE);

      GlideUtils.getRequestManager(collection.getContext())
              .load(new GlideUrl(imageUrl, headers))
              .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                  // Returning false lets Glide still put the resource into binding.image itself.
                  // The listener only hides the spinner.
                  binding.progress.setVisibility(View.GONE);
                  return false;
                }

                @Override
                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                  // On failure the spinner is hidden as well, and returning false leaves any error
                  // handling on the target to Glide.
                  binding.progress.setVisibility(View.GONE);
                  return false;
                }
              })
              .apply(requestOptions)
              .into(binding.image);

      // The listener is read when the page is created, so setOnClickListener must be called before
      // pages exist to reach them. Full-screen pages never get it.
      binding.image.setOnClickListener(clickListener);

      collection.addView(binding.getRoot());
      return binding.getRoot();
    }
  }

  @Override
  public void destroyItem(ViewGroup pager, int position, Object view) {
    pager.removeView((View) view);
  }

  @Override
  public int getCount() {
    // With 3 images the count is Integer.MAX_VALUE and position 7 shows image 7 % 3 = 1. With 1
    // image the count is 1, and with 0 images it is 0.
    return getImageCount() > 1 ? Integer.MAX_VALUE : getImageCount();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public String getImageUrl(int position) {
    // An empty list would make the modulo throw ArithmeticException, but getCount then reports 0,
    // so the pager requests no position.
    return images.get(position % images.size());
  }

  public int getImageCount() {
    return images.size();
  }

  public void setOnClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

}
