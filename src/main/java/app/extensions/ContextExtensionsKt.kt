/*
 * Context and Fragment helpers for tablet detection, resource colors, window brightness, ringer
 * state, a recolored long toast and a two-button dialog.
 */
@file:JvmName("ContextExtensionsKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import gb.cydatra.R

fun Fragment.isTablet() = resources.getBoolean(R.bool.tablet)

fun Context.getColorCompat(colorRes: Int) =
        ContextCompat.getColor(this, colorRes)

fun Activity.setScreenBrightness(isMax: Boolean) {
    // A negative value hands the brightness back to the system setting
    val defaultMargin = 1.0f
    val brightnessMargin = if (isMax) defaultMargin else -defaultMargin
    window?.apply {
        val attrs = attributes
        // Assigning attributes back to the window makes it apply the new brightness.
        attrs?.screenBrightness = brightnessMargin.toFloat()
        attributes = attrs
    }
}

/**
 * True only when the ringer mode is normal; silent, vibrate or a missing AudioManager all give
 * false.
 */
fun Context.isVibrateMode() = run {
    val myAudioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    myAudioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL
}

fun Fragment.showStyledToast(resId: Int) {
    context?.apply {
        val toast = Toast.makeText(context, getString(resId), Toast.LENGTH_LONG)
        // The styling runs only when the toast exposes a view; otherwise the plain toast is shown.
        toast.view?.apply {
            background.colorFilter = PorterDuffColorFilter(
                getColorCompat(R.color.grey_800), PorterDuff.Mode.SRC_IN
            )
            findViewById<TextView>(android.R.id.message)?.let {
                it.setTextColor(it.context.getColorCompat(R.color.white))
            }
        }
        toast.show()
    }
}

fun Fragment.showAlertDialog(
    message: String,
    title: String,
    positiveButton: String,
    negativeButton: String,
    action: () -> Unit
) {
    // requireContext throws if the fragment is not attached.
    val alertDialog = AlertDialog.Builder(requireContext())
    // An empty title leaves the dialog without one.
    if (title.isNotEmpty()) alertDialog.setTitle(title)
    // The positive button dismisses the dialog and then runs action; the negative button only
    // dismisses it.
    alertDialog.setMessage(message)
        .setPositiveButton(
            positiveButton
        ) { dialog, _ ->
            dialog.dismiss()
            action()
        }
        .setNegativeButton(
            negativeButton
        ) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}
