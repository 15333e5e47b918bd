/*
 * Immutable snapshot of the cart screen. The defaults describe a loading screen with nothing shown
 * yet. deliveryType is the only field without a default, so every instance must supply one.
 */
package gb.cydatra.ui.screen.cart

import app.ui.base.UiState
import gb.cydatra.domain.model.Cart
import gb.cydatra.model.enums.DeliveryType
import kotlin.Pair

data class CartUiState(
    val isLoading: Boolean = true,
    val total: Cart.Total? = null,
    val items: List<Any> = emptyList(),
    val limits: Cart.Limits? = null,
    val cartIsVisible: Boolean = false,
    val bottomBarIsVisible: Boolean = false,
    val emptyCartIsVisible: Boolean = false,
    val cartIsAvailable: Boolean? = null,
    val placeholder: Pair<CartUiState.CartErrorType, () -> Unit>? = null,
    val deliverySettingsIsLoading: Boolean = false,
    val deliveryType: DeliveryType,
    val deliveryAddress: String = "",
    val deliveryTime: Pair<String, Boolean>? = null,
    val hasAddress: Boolean = true
) : UiState {

    /**
     * Separates a missing connection from every other failure.
     */
    enum class CartErrorType {
        NO_INTERNET,
        ERROR
    }
}
