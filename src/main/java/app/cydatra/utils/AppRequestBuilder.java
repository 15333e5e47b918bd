/*
 * Narrows the return type of Glide's fluent RequestBuilder methods to AppRequestBuilder, so
 * callers can chain options and loads without losing the subtype. Each override calls the
 * inherited method and casts the result. The cast holds because those methods return this builder
 * or a copy of it, and a copy keeps the runtime class. Instances are created only by
 * AppRequestManager.as(), and the manager's typed entry points reach that method through Glide.
 * The builder keeps no state of its own.
 */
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AppRequestBuilder extends RequestBuilder {
    /**
     * Package-private, so only code in app.cydatra.utils, such as AppRequestManager.as(), can
     * create one. The transcode class fixes the type that the loaded result is converted to.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder addListener(RequestListener requestListener) {
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public AppRequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public AppRequestBuilder downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder error(int drawableRes) {
        return (AppRequestBuilder) super.error(drawableRes);
    }

    @Override
    public AppRequestBuilder fallback(int drawableRes) {
        return (AppRequestBuilder) super.fallback(drawableRes);
    }

    // Typed wrapper around the inherited fitCenter() option
    public AppRequestBuilder typedM() {
        // fitCenter() itself is not overridden here, so calling it directly yields the base type;
        // use this method to keep chaining on AppRequestBuilder.
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public AppRequestBuilder listener(RequestListener thumbnailRequestListener) {
        return (AppRequestBuilder) super.listener(thumbnailRequestListener);
    }

    @Override
    public AppRequestBuilder load(Uri resourceUri) {
        return (AppRequestBuilder) super.load(resourceUri);
    }

    public AppRequestBuilder loadResource(Integer resourceId) {
        // Because the argument's static type is Integer, this call resolves to the inherited
        // resource-id overload rather than to load(Object).
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder load(Object model) {
        // Chosen only when no typed overload matches the argument's static type; the model needs a
        // loader registered with Glide.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder placeholder(int size) {
        return (AppRequestBuilder) super.placeholder(size);
    }

    @Override
    public AppRequestBuilder placeholder(Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder set(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder signature(com.bumptech.glide.load.Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public AppRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder transform(com.bumptech.glide.load.Transformation transform) {
        return (AppRequestBuilder) super.transform(transform);
    }

    @Override
    public AppRequestBuilder transform(com.bumptech.glide.load.Transformation... transformations) {
        // With more than one argument, the transformations are combined and applied in the given
        // order.
        return (AppRequestBuilder) super.transform(transformations);
    }

    @Override
    public AppRequestBuilder useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestBuilder) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }
}
