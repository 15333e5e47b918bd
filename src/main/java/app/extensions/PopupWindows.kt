/*
 * Inflates a layout into a focusable popup that fills the width, wraps its content height and
 * reuses the root view's background.
 */
package app.extensions

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow

fun Activity.inflatePopupWindow(layoutId: Int): PopupWindow {
    // With a null parent, the root's XML layout params are not applied, so the popup sets its own
    // size.
    val popupView = layoutInflater.inflate(layoutId, null, false)
    val popupWindow = PopupWindow(
        popupView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    popupWindow.setBackgroundDrawable(popupView.background)
    popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

    return popupWindow
}
