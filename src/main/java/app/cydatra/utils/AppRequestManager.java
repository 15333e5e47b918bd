/*
 * Glide request manager that hands out AppRequestBuilder instances and keeps its default options
 * as AppRequestOptions. as() is the only place where builders are made, and asBitmap(), asGif(),
 * asDrawable() and the load methods reach it through the inherited code, which is why their casts
 * hold.
 */
package app.cydatra.utils;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // A plain RequestOptions is copied onto a fresh AppRequestOptions, so the stored defaults
        // are always of that type.
        if(options instanceof AppRequestOptions){
            super.setRequestOptions(options);
        }else{
            AppRequestOptions opt = new AppRequestOptions();
            super.setRequestOptions(opt.apply(options));
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder as(Class resourceClass) {
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder load(Uri uri) {
        return(AppRequestBuilder) super.load(uri);
    }

    /**
     * Declared under its own name rather than as an override of load(Object), to which it
     * delegates.
     */
    public AppRequestBuilder loadModel(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

}
