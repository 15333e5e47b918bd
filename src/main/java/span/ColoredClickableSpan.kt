package span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Base of clickable spans drawn in one colour, underlined or not and without a background; the
 * subclass decides what a click does. (app.ui.util.ColoredClickableSpan is the closed form that
 * takes the click as a lambda.)
 */
abstract class ColoredClickableSpan(
    private val underlined: Boolean,
    private val color: Int
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.bgColor = Color.TRANSPARENT
        ds.isUnderlineText = underlined
    }
}
