package app.extensions

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.r3_2

/**
 * Both functions work through an insets controller built from the window and its decor view.
 */
fun Activity.setLightStatusBars() =
    WindowInsetsControllerCompat(window, window.decorView).let { windowInsetsController ->
        windowInsetsController.b(2)
        windowInsetsController.a(r3_2.m_2.b())
    }

fun Activity.resetLightStatusBars() =
    WindowInsetsControllerCompat(window, window.decorView).let { windowInsetsController ->
        windowInsetsController.c(r3_2.m_2.b())
    }
