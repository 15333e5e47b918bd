/*
 * Effects the filter screen emits: dismissal, or an error alert with a retry callback.
 */
package app.filter.ui

import app.ui.base.IdentifiedObject

sealed class FilterEffect : IdentifiedObject() {
    object OnDismiss : FilterEffect()

    data class ShowAlert(
        val error: Throwable?,
        val retry: () -> Unit,
        val shouldGoBack: Boolean,
    ) : FilterEffect()
}
