package app.cydatra.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import v2.j_2;

/**
 * Every override only narrows the return type to AppRequestBuilder so request chains stay typed.
 * The casts hold because the superclass returns this builder or a clone of the same class. A
 * superclass method not overridden here returns plain RequestBuilder and ends the typed chain.
 */
public class AppRequestBuilder extends RequestBuilder {
    /**
     * Package-private, so these builders are created from this package, such as by
     * AppRequestManager.as().
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder q0(RequestListener requestListener) {
        return (AppRequestBuilder) super.q0(requestListener);
    }

    @Override
    public AppRequestBuilder apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    public AppRequestBuilder e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public AppRequestBuilder clone() {
        // The clone keeps the runtime class, so the cast holds for copies too.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder decode(Class<?> resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder h(j_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.h(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public AppRequestBuilder j(c3.p_2 strategy) {
        return (AppRequestBuilder) super.j(strategy);
    }

    @Override
    public AppRequestBuilder k(int drawableRes) {
        return (AppRequestBuilder) super.k(drawableRes);
    }

    @Override
    public AppRequestBuilder l(int drawableRes) {
        return (AppRequestBuilder) super.l(drawableRes);
    }

    // Typed wrapper around the inherited m() option
    public AppRequestBuilder typedM() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public AppRequestBuilder D0(RequestListener thumbnailRequestListener) {
        return (AppRequestBuilder) super.D0(thumbnailRequestListener);
    }

    @Override
    public AppRequestBuilder load(Uri resourceUri) {
        return (AppRequestBuilder) super.load(resourceUri);
    }

    /**
     * Separate name taking a boxed Integer. It delegates straight to the superclass load.
     */
    public AppRequestBuilder loadResource(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder G0(Object model) {
        return (AppRequestBuilder) super.G0(model);
    }

    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public AppRequestBuilder S() {
        return (AppRequestBuilder) super.S();
    }

    @Override
    public AppRequestBuilder T() {
        return (AppRequestBuilder) super.T();
    }

    @Override
    public AppRequestBuilder U() {
        return (AppRequestBuilder) super.U();
    }

    @Override
    public AppRequestBuilder V() {
        return (AppRequestBuilder) super.V();
    }

    @Override
    public AppRequestBuilder Y(int width, int height) {
        return (AppRequestBuilder) super.Y(width, height);
    }

    @Override
    public AppRequestBuilder Z(int size) {
        return (AppRequestBuilder) super.Z(size);
    }

    @Override
    public AppRequestBuilder a0(Drawable drawable) {
        return (AppRequestBuilder) super.a0(drawable);
    }

    @Override
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder g0(t2.h_2 option, Object value) {
        return (AppRequestBuilder) super.g0(option, value);
    }

    @Override
    public AppRequestBuilder h0(t2.f_2 signature) {
        return (AppRequestBuilder) super.h0(signature);
    }

    @Override
    public AppRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder j0(boolean skipMemoryCache) {
        return (AppRequestBuilder) super.j0(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder m0(t2.m_2 transform) {
        return (AppRequestBuilder) super.m0(transform);
    }

    /**
     * Varargs form. Each transformation is passed to the superclass unchanged.
     */
    @Override
    public AppRequestBuilder o0(t2.m_2... transformations) {
        return (AppRequestBuilder) super.o0(transformations);
    }

    @Override
    public AppRequestBuilder p0(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestBuilder) super.p0(useUnlimitedSourceGeneratorsPool);
    }
}
