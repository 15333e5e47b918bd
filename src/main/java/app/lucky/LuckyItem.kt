/*
 * Pairs a bitmap with a flag marking whether it wins.
 */
package app.lucky

import android.graphics.Bitmap

data class LuckyItem(
    val bitmap: Bitmap,
    val isWinning: Boolean = false,
)
