/*
 * One-shot events the view model emits: close the screen, or show an error dialog.
 */
package sorting

import app.ui.base.IdentifiedObject

sealed class SortingUiEvent : IdentifiedObject() {

    object Close : SortingUiEvent()

    data class ShowAlert(
        val error: Throwable?,
        val retry: () -> Unit,
        val shouldGoBack: Boolean
    ) : SortingUiEvent()

}
