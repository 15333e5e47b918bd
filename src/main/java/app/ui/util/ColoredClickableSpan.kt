package app.ui.util

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * [ClickableSpan] that draws its text in the given color, without underline or background
 */
class ColoredClickableSpan(
        private val color: Int,
        private val clickListener: () -> Unit
) : ClickableSpan() {
	
	private val underlined = false
	
	override fun onClick(widget: View) {
		clickListener.invoke()
	}
	
	/**
	 * Replaces the default link styling (link color plus underline) with the given color and no
	 * background.
	 */
	override fun updateDrawState(ds: TextPaint) {
		with(ds) {
			color = this@ColoredClickableSpan.color
			bgColor = Color.TRANSPARENT
			isUnderlineText = underlined
		}
	}
}
