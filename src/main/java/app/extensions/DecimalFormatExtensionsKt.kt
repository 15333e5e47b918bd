/*
 * Formats a float, then replaces every comma with a dot.
 */
@file:JvmName("DecimalFormatExtensionsKt")

package app.extensions

import java.text.DecimalFormat

fun DecimalFormat.formatToDotDecimal(value: Float) = format(value)
    .replace(",", ".")
