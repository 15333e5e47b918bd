package app.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.m_2
import com.bumptech.glide.request.g_2
import com.bumptech.glide.request.h_2
import k3.j_2
import app.option.a_2
import v2.q_2

/**
 * Calls callback once, after every URL has either loaded or failed. An empty list never calls it.
 */
fun m_2.preloadImages(imagesUrls: List<String>, callback: () -> Unit = {}) {
    var imagesLoaded = 0
    val imagesExpected = imagesUrls.size

    imagesUrls.forEach {
        // Empty URLs count as done at once, so the count can still reach imagesExpected.
        if (it.isEmpty()) {
            if (++imagesLoaded == imagesExpected)
                callback.invoke()
        } else {
            r(it)
                .a(h_2().h(v2.j_2.a))
                .q0(object : g_2 {
                    // Failures count too, so one bad image cannot hold back the callback.
                    override fun b(e: q_2?, model: Any?, target: j_2, isFirstResource: Boolean): Boolean {
                        if (++imagesLoaded == imagesExpected)
                            callback.invoke()
                        return true
                    }

                    override fun i(
                            resource: Drawable,
                            model: Any,
                            target: j_2,
                            dataSource: a_2,
                            isFirstResource: Boolean
                    ): Boolean {
                        if (++imagesLoaded == imagesExpected)
                            callback.invoke()
                        return true
                    }
                })
                .K0()
        }
    }
}
