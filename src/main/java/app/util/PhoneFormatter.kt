/*
 * Formats a ten-digit string as a +7 phone number, so "9161234567" becomes "+7 (916) 123-45-67".
 * Empty input yields only the prefix.
 */
package app.util

fun String.formatPhoneNumber(): String =
    if (isEmpty()) {
        "+7 "
    } else {
        val code = substring(0, 3)
        val firstPart = substring(3, 6)
        val secondPart = substring(6, 8)
        val thirdPart = substring(8, 10)
        "+7 ($code) $firstPart-$secondPart-$thirdPart"
    }

object PhoneFormatter {
    fun formatPhoneNumber(phone: String) = phone.formatPhoneNumber()
}
