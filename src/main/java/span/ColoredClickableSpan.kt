package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable span drawn in [color], underlined only when [underlined]; subclasses handle the click. */
abstract class ColoredClickableSpan(
    private val underlined: Boolean,
    private val color: Int
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underlined
    }
}
