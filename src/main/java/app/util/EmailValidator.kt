/*
 * Checks whether text that may be null, once trimmed of spaces and control characters, matches
 * Android's email address pattern.
 */
package app.util

import android.util.Patterns

fun CharSequence?.isValidEmail() =
    if (this == null) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this.trim { it <= ' ' }).matches()
    }

object EmailValidator {
    fun isValidEmail(email: CharSequence?) = email.isValidEmail()
}
