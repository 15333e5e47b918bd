/*
 * Converts between pixels and dp by scaling with densityDpi over DENSITY_DEFAULT and truncating to
 * Int; convertDimension defers to TypedValue.
 */
@file:JvmName("ResourcesExtensionsKt")

package app.extensions

import android.content.res.Resources
import android.util.TypedValue

private const val DENSITY_DEFAULT = 0xA0

/**
 * Divides by the scale and truncates; with a scale of 2, 301 px gives 150 dp.
 */
fun pxToDp(px: Int, resources: Resources) =
        (px / (resources.getDensityDpi() / DENSITY_DEFAULT.toFloat())).toInt()

fun Int.dpToPxWithResources(resources: Resources) =
        (this * (resources.getDensityDpi() / DENSITY_DEFAULT.toFloat())).toInt()

fun Resources.dpToPx(dp: Int) =
        (dp * (getDensityDpi() / DENSITY_DEFAULT.toFloat())).toInt()

fun Resources.getScreenWidthDp() =
        pxToDp(displayMetrics.widthPixels, this)

fun Resources.getDensityDpi() =
        displayMetrics.densityDpi

fun Resources.convertDimension(
        value: Float,
        unit: Int = TypedValue.COMPLEX_UNIT_DIP
) = TypedValue.applyDimension(
        unit,
        value,
        displayMetrics
).toInt()
