package app.cydatra.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import v2.j_2;

/**
 * Every override only narrows the return type, so option chains keep the AppRequestOptions type.
 * Each cast relies on the superclass returning this same instance or a copy of its class. A
 * superclass option that is not overridden here returns the base type and ends the typed chain.
 */
public final class AppRequestOptions extends RequestOptions {

    @Override
    public AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public AppRequestOptions j(c3.p_2 downsampleStrategy) {
        return (AppRequestOptions) super.j(downsampleStrategy);
    }

    @Override
    public AppRequestOptions h(j_2 diskCacheStrategy) {
        return (AppRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this instance. AppRequestManager uses this to turn plain
        // RequestOptions into AppRequestOptions.
        return (AppRequestOptions) super.apply(requestOptions);
    }

    @Override
    public AppRequestOptions k(int resourceId) {
        return (AppRequestOptions) super.k(resourceId);
    }

    @Override
    public AppRequestOptions l(int resourceId) {
        return (AppRequestOptions) super.l(resourceId);
    }

    @Override
    public AppRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public AppRequestOptions n(t2.b_2 value) {
        return (AppRequestOptions) super.n(value);
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions clone() {
        // clone keeps the runtime class, so the cast also holds for copies.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> uwCaseClass) {
        return (AppRequestOptions) super.decode(uwCaseClass);
    }

    @Override
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions Y(int width, int height) {
        return (AppRequestOptions) super.Y(width, height);
    }

    @Override
    public AppRequestOptions Z(int width) {
        return (AppRequestOptions) super.Z(width);
    }

    @Override
    public AppRequestOptions a0(Drawable drawable) {
        return (AppRequestOptions) super.a0(drawable);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions g0(t2.h_2 option, Object value) {
        return (AppRequestOptions) super.g0(option, value);
    }

    @Override
    public AppRequestOptions h0(t2.f_2 key) {
        return (AppRequestOptions) super.h0(key);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions j0(boolean isTransitionEnabled) {
        return (AppRequestOptions) super.j0(isTransitionEnabled);
    }

    @Override
    public AppRequestOptions m0(t2.m_2 transformation) {
        return (AppRequestOptions) super.m0(transformation);
    }

    @Override
    public AppRequestOptions p0(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestOptions) super.p0(useUnlimitedSourceGeneratorsPool);
    }
}
