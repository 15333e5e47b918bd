package app.extensions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Colours the buttons of an AlertDialog once it is shown (its buttons exist only from then on).
 */
class ButtonColorListener(private val dialog: AlertDialog, private val color: Int) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(color)
    }
}
