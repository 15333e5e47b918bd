/*
 * One-off effects for the stores screen, each an IdentifiedObject: going back, showing an error
 * alert, or opening the list.
 */
package app.store.state

import app.ui.base.IdentifiedObject
import common.RetryAction
import gb.cydatra.domain.model.Store

internal sealed class StoresEffect : IdentifiedObject() {

    object Back: StoresEffect()

    /**
     * The error may be null, so an alert can carry only its RetryAction.
     */
    data class ShowAlert(val error: Throwable?, val retry: RetryAction, val shouldGoBack: Boolean) : StoresEffect()

    data class NavigateToStoresList(val stores: List<Store>): StoresEffect()
}
