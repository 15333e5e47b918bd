/*
 * Static helpers that load images into views with Glide, most of them from URLs sent with a Basic
 * Authorization header built from the config repository's login and password. Each load method
 * picks one of several shared RequestOptions that differ in memory-cache skipping, disk caching,
 * placeholders and signature key; most are built in the static block, while photoOptions and
 * remoteOptions are built on first use. Several loaders act only when the view's context is a
 * HomeActivity that is not finishing. refreshCache clears Glide's disk and memory caches and
 * replaces cacheKey.
 */
package app.cydatra.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ui.tint.EditTextTintHelper;

import com.bumptech.glide.request.RequestOptions;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.repository.ConfigRepository;
import gb.cydatra.ui.activity.home.HomeActivity;

import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class ImageLoader {
    private static RequestOptions logoOptions;
    private static RequestOptions photoOptions;
    private static RequestOptions remoteOptions;

    private static final  RequestOptions plainOptions;
    private static final  RequestOptions uncachedOptions;
    private static final  RequestOptions transparentOptions;

    /**
     * Signature key read when an options object is built; changing it later leaves options already
     * built with the key they read.
     */
    private static String cacheKey = "";

    private static final RequestOptions cachedOptions;

    private static RequestOptions placeholderOptions;

    /**
     * Must stay above authHeaders: static fields initialize in textual order, and buildAuthHeaders
     * reads this repository.
     */
    static ConfigRepository configRepository = App.getInstance().getAppComponent().getClientComponent().getConfigRepository();

    /**
     * One shared ReuseBitmapTransform, created lazily by the transforming loaders.
     */
    public static ReuseBitmapTransform reuseTransform;

    /**
     * Built once at class initialization and reused by every authenticated load.
     */
    public static com.bumptech.glide.load.model.LazyHeaders authHeaders = buildAuthHeaders();

    public static void refreshCache() {
        // Glide's disk cache is cleared on the io scheduler and the memory cache afterwards on the
        // main thread, the threads Glide requires for each.
        io.reactivex.Completable.fromAction(ImageLoader::clearDiskCache)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ImageLoader::clearMemoryCache);

        // cacheKey is replaced right away, before the clears finish; only options built after this
        // point, such as remoteOptions on its first call, pick up the new key.
        cacheKey = String.valueOf(System.currentTimeMillis());
    }

    public static void loadPhoto(ImageView imageView, String url) {
        // Built on the first call with that call's context and reused for every later photo, so
        // the placeholder drawable comes from the first context.
        if (photoOptions == null) {
            photoOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(EditTextTintHelper.create(imageView.getContext()).getDrawable(R.drawable.placeholder_photo));
        }

        // Nothing is loaded, and the view keeps its current image, unless the context is a
        // HomeActivity that is still running.
        if (imageView.getContext() instanceof HomeActivity && !((HomeActivity) imageView.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(imageView.getContext())
                    .load(url)
                    .apply(photoOptions)
                    .into(imageView);
        }
    }

    private static com.bumptech.glide.load.model.LazyHeaders buildAuthHeaders() {
        com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
        // okhttp3 Credentials.basic encodes the login and password as a Basic header value.
        builder.addHeader("Authorization", okhttp3.Credentials.basic(configRepository.getLogin(),configRepository.getPassword()));
        return builder.build();
    }

    public static void loadLogoImage(ImageView view, String imageUrl) {
        // Both an empty URL and a context that is not a running HomeActivity fall through to the
        // built-in logo.
        if (!TextUtils.isEmpty(imageUrl) && view.getContext() instanceof HomeActivity && !((HomeActivity) view.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(view.getContext()).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .apply(logoOptions).into(view);
        }else view.setImageResource(R.drawable.ic_logo);
    }

    public static void loadCardImage(String url, final ImageView view, final CardView card) {
        if (!TextUtils.isEmpty(url)) {
            if (reuseTransform == null) {
                reuseTransform = new ReuseBitmapTransform();
            }
            // Returns early for a card whose context is not a running HomeActivity, leaving its
            // image and colour unchanged.
            if (!(card.getContext() instanceof HomeActivity) || (((HomeActivity) card.getContext()).isFinishing())) {
                return;
            }
            // Loaded as a Bitmap into a custom target rather than the view, so the colour can be
            // read from the transformed bitmap before it is shown.
            GlideUtils.getRequestManager(card.getContext())
                    .asBitmap()
                    .load(new com.bumptech.glide.load.model.GlideUrl(url, authHeaders))
                    .apply(cachedOptions)
                    .transform(new com.bumptech.glide.load.MultiTransformation(reuseTransform, new com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.getResources().getDimensionPixelSize(R.dimen.image_corner_radius))))
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // the card takes the colour of the image's top-left pixel
                            int color = bitmap.getPixel(0, 0);
                            card.setCardBackgroundColor(color);
                            view.setImageBitmap(bitmap);
                        }

                        // Nothing is done here, so the view and card keep their last bitmap and
                        // colour when the request is cleared.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Differs from the cached loaders only by passing false instead of true to skipMemoryCache.
     */
    public static void loadImageNoCache(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && view.getContext() instanceof HomeActivity && !((HomeActivity) view.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(view.getContext()).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .apply(uncachedOptions).into(view);
        }
    }

    public static void loadImageWithTransform(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (reuseTransform == null) {
                reuseTransform = new ReuseBitmapTransform();
            }
            if (!(view.getContext() instanceof HomeActivity) || (((HomeActivity) view.getContext()).isFinishing())) {
                return;
            }
            // ReuseBitmapTransform first fits the image into the target size, then RoundedCorners
            // rounds that result using the image_corner_radius dimension.
            GlideUtils.getRequestManager(view.getContext()).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .apply(cachedOptions)
                    .transform(new com.bumptech.glide.load.MultiTransformation(reuseTransform, new com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.getResources().getDimensionPixelSize(R.dimen.image_corner_radius))))
                    .into(view);
        }
    }

    public static void loadImageOrLogo(ImageView imageView, String imageUrl) {
        // No context check here; an empty URL shows the built-in logo instead.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getRequestManager(imageView).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .apply(plainOptions)
                    .into(imageView);
        } else imageView.setImageResource(R.drawable.ic_logo);
    }

    public static void loadGiftImage(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (reuseTransform == null) {
                reuseTransform = new ReuseBitmapTransform();
            }
            // The gift placeholder covers both the loading state and a failed load; an empty URL
            // sets it directly.
            GlideUtils.getRequestManager(view).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .placeholder(R.drawable.ic_gift_placeholder)
                    .error(R.drawable.ic_gift_placeholder)
                    .apply(cachedOptions)
                    .transform(new com.bumptech.glide.load.MultiTransformation(reuseTransform, new com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.getResources().getDimensionPixelSize(R.dimen.image_corner_radius))))
                    .into(view);
        } else
            view.setImageResource(R.drawable.ic_gift_placeholder);
    }

    /**
     * Called off the main thread through refreshCache.
     */
    private static void clearDiskCache() {
        GlideUtils.getGlide(App.getInstance()).clearDiskCache();
    }

    /**
     * Called on the main thread after the disk cache has been cleared.
     */
    private static void clearMemoryCache() {
        GlideUtils.getGlide(App.getInstance()).clearMemory();
    }

    public static void loadImageSimple(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // cachedOptions skips the memory cache, so each load reads from disk or network.
            GlideUtils.getRequestManager(view).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .apply(cachedOptions)
                    .into(view);
        }
    }

    /**
     * placeholderOptions keys on the day number, e.g. 1,700,000,000,000 ms / 86,400,000 = 19675,
     * so the key changes at UTC midnight. The placeholder(null) call comes after the shared options and
     * sets its value for this request only.
     */
    public static void loadThumbnail(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && view.getContext() instanceof HomeActivity && !((HomeActivity) view.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(view.getContext()).load(new com.bumptech.glide.load.model.GlideUrl(imageUrl, authHeaders))
                    .apply(placeholderOptions)
                    .placeholder(null)
                    .into(view);
        }
    }

    public static void loadPlainImage(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The bare URL is loaded without authHeaders, so no Authorization header is sent;
            // transparentOptions adds no signature key.
            GlideUtils.getRequestManager(view).load(imageUrl)
                    .apply(transparentOptions)
                    .into(view);
        }
    }

    public static void loadRemoteImage(ImageView imageView, String imageUrl) {
        // imageUrl is treated as a path appended to a fixed base address.
        String url = "https://images.example/WS/hs/exchange/img/" + imageUrl;
        if (remoteOptions == null) {
            // Built once, with the first caller's context and the cacheKey current at that moment.
            remoteOptions = new RequestOptions()
                    .centerInside()
                    .placeholder(EditTextTintHelper.create(imageView.getContext()).getDrawable(R.drawable.placeholder_photo))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(new com.bumptech.glide.signature.ObjectKey(cacheKey));
        }
        if (imageView.getContext() instanceof HomeActivity && !((HomeActivity) imageView.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(imageView.getContext())
                    .load(new com.bumptech.glide.load.model.GlideUrl(url, authHeaders))
                    .apply(remoteOptions)
                    .into(imageView);
        }
    }

    static {
        // Signatures built here use the cacheKey value present when the class initializes, since
        // the static block runs only once.
        cachedOptions = (RequestOptions) (RequestOptions) (new RequestOptions()
                .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new com.bumptech.glide.signature.ObjectKey(cacheKey));

        uncachedOptions = (RequestOptions) (RequestOptions) (new RequestOptions()
                .skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new com.bumptech.glide.signature.ObjectKey(cacheKey));

        // signature changes once a day
        placeholderOptions = (RequestOptions) (RequestOptions) (RequestOptions) (new RequestOptions()
                .placeholder(R.drawable.placeholder_pic)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()/86400000 + ""))
                .fitCenter();

        // logoOptions has no signature, so logos are keyed by their URL alone.
        logoOptions = (RequestOptions) (RequestOptions) (new RequestOptions()
                .dontAnimate()
                .fallback(R.drawable.ic_logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        plainOptions = (RequestOptions) (new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .signature(new com.bumptech.glide.signature.ObjectKey(cacheKey));

        // Skips the memory cache as cachedOptions does, but adds no signature.
        transparentOptions = (RequestOptions) (new RequestOptions())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
