/*
 * Turns a color string into a color int, falling back to defaultRes when the string is null, empty
 * or unparsable.
 */
package app.extensions

import android.content.Context
import android.graphics.Color

fun Context.parseColorOrDefault(color: String?, defaultRes: Int = android.R.color.black) =
    if (color.isNullOrEmpty())
        getColorCompat(defaultRes)
    else try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        getColorCompat(defaultRes)
    }
