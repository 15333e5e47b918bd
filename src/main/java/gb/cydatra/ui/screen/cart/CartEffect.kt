/*
 * One-off effects for the cart screen, each an IdentifiedObject. Object cases carry no data, while
 * data-class cases carry the article, id, error or alert text they need.
 */
package gb.cydatra.ui.screen.cart

import app.ui.base.IdentifiedObject

sealed class CartEffect : IdentifiedObject() {
    object CloseScreen : CartEffect()
    object NavigateBack : CartEffect()
    object NavigateToCheckout : CartEffect()

    data class OpenProductInfo(val article: String) : CartEffect()
    data class OpenUserAddresses(val id: String) : CartEffect()
    data class ProcessError(val error: Throwable) : CartEffect()
    data class ShowLimitsAlert(val title: String, val text: String) : CartEffect()
}
