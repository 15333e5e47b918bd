/*
 * Turns on a TextInputLayout's error state and shows the given string resource as its error.
 */
package app.extensions

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.showErrorResource(@StringRes stringRes: Int) {
    isErrorEnabled = true
    error = context.resources.getString(stringRes)
}
