/*
 * Adds the bottom system bar inset to the view's starting bottom padding, so 8 px plus a 48 px bar
 * gives 56 px.
 */
package app.ui.util

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class BottomPaddingInsetsListener(
	private val view: View,
	private val consumeInsets: Boolean
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
	override fun invoke(v: View, insets: WindowInsetsCompat, initialPadding: Rect): WindowInsetsCompat {
		view.setPaddingPartial(
			bottom = initialPadding.bottom + insets.systemWindowInsetBottom
		)

		// Consuming zeroes the bottom inset passed on, so children do not pad for the same bar
		// again.
		return if (consumeInsets)
			WindowInsetsCompat.Builder(insets)
				.setSystemWindowInsets(
					Insets.of(
						insets.systemWindowInsetLeft,
						insets.systemWindowInsetTop,
						insets.systemWindowInsetRight,
						0
					)
				)
				.build()
		else
			insets
	}
}
