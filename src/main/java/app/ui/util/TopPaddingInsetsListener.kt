/*
 * Adds the top system bar inset to the view's starting top padding. The padding goes to the view
 * given at construction, not to the view the callback reports.
 */
package app.ui.util

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class TopPaddingInsetsListener(
        private val view: View,
        private val consumeInsets: Boolean
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(v: View, insets: WindowInsetsCompat, initialPadding: Rect): WindowInsetsCompat {
        view.setPaddingPartial(
                top = initialPadding.top + insets.systemWindowInsetTop
        )
        
        // When consuming, only the top inset is zeroed for children, so a 24 px status bar is not
        // padded twice.
        return if (consumeInsets)
            WindowInsetsCompat.Builder(insets)
                    .setSystemWindowInsets(
                            Insets.of(
                                    insets.systemWindowInsetLeft,
                                    0,
                                    insets.systemWindowInsetRight,
                                    insets.systemWindowInsetBottom
                            )
                    )
                    .build()
        else
            insets
    }
}
