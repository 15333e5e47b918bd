/*
 * Rebuilds a ShapeableImageView's shape appearance from its current one, rounding either all
 * corners or only the right-hand pair; all other settings are kept.
 */
package app.extensions

import com.google.android.material.imageview.ShapeableImageView

fun ShapeableImageView.setCornerRadius(radiusDp: Float) {
    // The float is applied unconverted, as an absolute corner size.
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(radiusDp)
        .build()
}

fun ShapeableImageView.setRightCornerRadii(radiusDp: Float) {
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setTopRightCornerSize(radiusDp)
        .setBottomRightCornerSize(radiusDp)
        .build()
}
