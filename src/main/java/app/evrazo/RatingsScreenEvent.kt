/*
 * User actions on the ratings screen: dismissing, toggling a checkbox's checked state, submitting
 * and retrying.
 */
package app.evrazo

import app.ui.base.UiAction

sealed class RatingsScreenEvent: UiAction {

    object Dismiss: RatingsScreenEvent()

    data class OnCheckBoxClick(val isChecked: Boolean): RatingsScreenEvent()

    object Submit: RatingsScreenEvent()

    object Retry: RatingsScreenEvent()
}
