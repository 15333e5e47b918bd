package app.cydatra.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.RequestOptions;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.repository.ConfigRepository;
import gb.cydatra.ui.activity.home.HomeActivity;

import io.reactivex.schedulers.Schedulers;

import v2.j_2;

/**
 * Static helpers that load images through Glide. Most loaders act only when the view's context is
 * a HomeActivity that is not finishing; otherwise the view keeps whatever it showed.
 */
public abstract class ImageLoader {
    private static RequestOptions logoOptions;
    private static RequestOptions photoOptions;
    private static RequestOptions remoteOptions;

    private static final  RequestOptions plainOptions;
    private static final  RequestOptions uncachedOptions;
    private static final  RequestOptions transparentOptions;

    /**
     * Only remoteOptions, built lazily on its first use, reads a value set later by refreshCache.
     * The options built in the static block take the value this field has at class load.
     */
    private static String cacheKey = "";

    private static final RequestOptions cachedOptions;

    private static RequestOptions placeholderOptions;

    /**
     * Must stay declared above authHeaders, because field initializers run in order and
     * buildAuthHeaders reads it. The headers are built once, so later login or password changes
     * are not picked up.
     */
    static ConfigRepository configRepository = App.a().b().b().a0();

    public static ReuseBitmapTransform reuseTransform;

    public static z2.j_2 authHeaders = buildAuthHeaders();

    /**
     * The second step runs only after the first completes. The key below is replaced at once,
     * before either step finishes.
     */
    public static void refreshCache() {
        za.b_2.i(ImageLoader::clearDiskCache)
                .p(Schedulers.io())
                .k(bb.a_2.a())
                .m(ImageLoader::clearMemoryCache);

        cacheKey = String.valueOf(System.currentTimeMillis());
    }

    public static void loadPhoto(ImageView imageView, String url) {
        // Built from the first caller's context and then reused for every later view.
        if (photoOptions == null) {
            photoOptions = new RequestOptions()
                    .m()
                    .a0(la.a_2.c(imageView.getContext()).b(R.drawable.placeholder_photo));
        }

        if (imageView.getContext() instanceof HomeActivity && !((HomeActivity) imageView.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(imageView.getContext())
                    .r(url)
                    .a(photoOptions)
                    .B0(imageView);
        }
    }

    private static z2.j_2 buildAuthHeaders() {
        z2.j_2.a_2 builder = new z2.j_2.a_2();
        builder.a("Authorization", ge.o_2.a(configRepository.getLogin(),configRepository.getPassword()));
        return builder.c();
    }

    /**
     * An empty URL, another context or a finishing activity all show ic_logo instead.
     */
    public static void loadLogoImage(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && view.getContext() instanceof HomeActivity && !((HomeActivity) view.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(view.getContext()).F(new z2.g_2(imageUrl, authHeaders))
                    .a(logoOptions).B0(view);
        }else view.setImageResource(R.drawable.ic_logo);
    }

    public static void loadCardImage(String url, final ImageView view, final CardView card) {
        if (!TextUtils.isEmpty(url)) {
            // The transform is created even when the context check below then returns early.
            if (reuseTransform == null) {
                reuseTransform = new ReuseBitmapTransform();
            }
            if (!(card.getContext() instanceof HomeActivity) || (((HomeActivity) card.getContext()).isFinishing())) {
                return;
            }
            GlideUtils.getRequestManager(card.getContext())
                    .i()
                    .G0(new z2.g_2(url, authHeaders))
                    .a(cachedOptions)
                    .m0(new t2.g_2(reuseTransform, new c3.z_2()))
                    .y0(new k3.c_2<Bitmap>() {
                        @Override
                        public void d(Bitmap bitmap, l3.b_2<? super Bitmap> transition) {
                            // the card takes the colour of the image's top-left pixel
                            int color = bitmap.getPixel(0, 0);
                            card.setCardBackgroundColor(color);
                            view.setImageBitmap(bitmap);
                        }

                        // Left empty, so nothing in the view or card is reset here.
                        @Override
                        public void f(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Differs from the cached loaders only by passing false instead of true to j0.
     */
    public static void loadImageNoCache(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && view.getContext() instanceof HomeActivity && !((HomeActivity) view.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(view.getContext()).F(new z2.g_2(imageUrl, authHeaders))
                    .a(uncachedOptions).B0(view);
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
            GlideUtils.getRequestManager(view.getContext()).F(new z2.g_2(imageUrl, authHeaders))
                    .a(cachedOptions)
                    .m0(new t2.g_2(reuseTransform, new c3.z_2()))
                    .B0(view);
        }
    }

    /**
     * No activity check: the request manager comes from the view itself.
     */
    public static void loadImageOrLogo(ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getRequestManager(imageView).F(new z2.g_2(imageUrl, authHeaders))
                    .a(plainOptions)
                    .B0(imageView);
        } else imageView.setImageResource(R.drawable.ic_logo);
    }

    /**
     * The same gift placeholder is set for both drawables and is also shown directly for an empty
     * URL.
     */
    public static void loadGiftImage(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (reuseTransform == null) {
                reuseTransform = new ReuseBitmapTransform();
            }
            GlideUtils.getRequestManager(view).F(new z2.g_2(imageUrl, authHeaders))
                    .Z(R.drawable.ic_gift_placeholder)
                    .k(R.drawable.ic_gift_placeholder)
                    .a(cachedOptions)
                    .m0(new t2.g_2(reuseTransform, new c3.z_2()))
                    .B0(view);
        } else
            view.setImageResource(R.drawable.ic_gift_placeholder);
    }

    private static void clearDiskCache() {
        GlideUtils.getGlide(App.a()).b();
    }

    private static void clearMemoryCache() {
        GlideUtils.getGlide(App.a()).c();
    }

    public static void loadImageSimple(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getRequestManager(view).F(new z2.g_2(imageUrl, authHeaders))
                    .a(cachedOptions)
                    .B0(view);
        }
    }

    /**
     * placeholderOptions keys on the day number, e.g. 1,700,000,000,000 ms / 86,400,000 = 19675,
     * so the key changes at UTC midnight. The a0(null) call comes after the shared options and
     * sets its value for this request only.
     */
    public static void loadThumbnail(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && view.getContext() instanceof HomeActivity && !((HomeActivity) view.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(view.getContext()).F(new z2.g_2(imageUrl, authHeaders))
                    .a(placeholderOptions)
                    .a0(null)
                    .B0(view);
        }
    }

    public static void loadPlainImage(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getRequestManager(view).r(imageUrl)
                    .a(transparentOptions)
                    .B0(view);
        }
    }

    /**
     * The argument is appended to a fixed base path and is not checked, so an empty value requests
     * the base path itself.
     */
    public static void loadRemoteImage(ImageView imageView, String imageUrl) {
        String url = "https://images.example/WS/hs/exchange/img/" + imageUrl;
        // The current cacheKey is captured here once. Later refreshCache calls do not rebuild
        // these options.
        if (remoteOptions == null) {
            remoteOptions = new RequestOptions()
                    .d()
                    .a0(la.a_2.c(imageView.getContext()).b(R.drawable.placeholder_photo))
                    .h(j_2.a)
                    .h0(new m3.d_2(cacheKey));
        }
        if (imageView.getContext() instanceof HomeActivity && !((HomeActivity) imageView.getContext()).isFinishing()) {
            GlideUtils.getRequestManager(imageView.getContext())
                    .F(new z2.g_2(url, authHeaders))
                    .a(remoteOptions)
                    .B0(imageView);
        }
    }

    static {
        // These read cacheKey during class initialization, so refreshCache never changes their
        // signature.
        cachedOptions = (RequestOptions) (RequestOptions) (new RequestOptions()
                .j0(true)).h(j_2.a)
                .h0(new m3.d_2(cacheKey));

        uncachedOptions = (RequestOptions) (RequestOptions) (new RequestOptions()
                .j0(false)).h(j_2.a)
                .h0(new m3.d_2(cacheKey));

        // signature changes once a day
        placeholderOptions = (RequestOptions) (RequestOptions) (RequestOptions) (new RequestOptions()
                .Z(R.drawable.placeholder_pic)).h(j_2.a)
                .h0(new m3.d_2(System.currentTimeMillis()/86400000 + ""))
                .m();

        logoOptions = (RequestOptions) (RequestOptions) (new RequestOptions()
                .i()
                .l(R.drawable.ic_logo))
                .h(j_2.a);

        plainOptions = (RequestOptions) (new RequestOptions()
                .h(j_2.a))
                .h0(new m3.d_2(cacheKey));

        // No signature is set, so cacheKey has no effect on these loads.
        transparentOptions = (RequestOptions) (new RequestOptions())
                .j0(true)
                .h(j_2.a);
    }
}
