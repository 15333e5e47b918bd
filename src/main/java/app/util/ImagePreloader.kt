/*
 * Preloads a list of image URLs into Glide's disk cache and fires one callback once every entry
 * has loaded, failed or been skipped as empty. A local counter is raised by the empty-URL branch
 * and by both listener methods. Each time, it is compared with the list size, so the callback runs
 * only when the last item finishes.
 */
package app.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

fun RequestManager.preloadImages(imagesUrls: List<String>, callback: () -> Unit = {}) {
    var imagesLoaded = 0
    // An empty list never calls the callback, because no item ever raises the counter to match
    // zero.
    val imagesExpected = imagesUrls.size

    imagesUrls.forEach {
        if (it.isEmpty()) {
            // Empty URLs count as finished at once, so for ["", ""] the callback runs
            // synchronously on the second item.
            if (++imagesLoaded == imagesExpected)
                callback.invoke()
        } else {
            load(it)
                .apply(RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        if (++imagesLoaded == imagesExpected)
                            callback.invoke()
                        // Returning true marks the event as handled, so Glide does not also pass
                        // it to the target.
                        return true
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        if (++imagesLoaded == imagesExpected)
                            callback.invoke()
                        return true
                    }
                })
                .preload()
        }
    }
}
