package app.cydatra.utils

import android.widget.ImageView

/** [ImageLoader.loadImageNoCache] for this view. */
fun ImageView.loadImageNoCache(imageUrl: String?) = ImageLoader.loadImageNoCache(this, imageUrl)

/** [ImageLoader.loadImageWithTransform] for this view. */
fun ImageView.loadImageWithTransform(imageUrl: String?) = ImageLoader.loadImageWithTransform(this, imageUrl)
