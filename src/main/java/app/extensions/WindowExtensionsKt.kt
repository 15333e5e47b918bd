/*
 * Hides or restores the system bars through a WindowInsetsControllerCompat built on the activity
 * window and its decor view.
 */
package app.extensions

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.setLightStatusBars() =
    WindowInsetsControllerCompat(window, window.decorView).let { windowInsetsController ->
        windowInsetsController.setSystemBarsBehavior(2)
        // Both status and navigation bars are hidden, not only the status bar.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

fun Activity.resetLightStatusBars() =
    WindowInsetsControllerCompat(window, window.decorView).let { windowInsetsController ->
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }
