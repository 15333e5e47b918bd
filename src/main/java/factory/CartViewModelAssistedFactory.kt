package factory

import gb.cydatra.ui.screen.cart.CartViewModel

/**
 * Builds the cart screen's view model; the DI graph supplies its use cases.
 */
fun interface CartViewModelAssistedFactory {
    fun create(): CartViewModel
}
