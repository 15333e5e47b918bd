/*
 * Turns Glide's request listener into one Boolean callback: it passes false when loading fails and
 * true when a drawable is ready.
 */
package gb.cydatra.ui.view.stories

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val callback: (Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback.invoke(false)
        // Returning false leaves Glide's default handling in place, so the target still receives
        // the error or the loaded drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        callback.invoke(true)
        return false
    }
}
