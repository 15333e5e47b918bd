package app.delivery3

/**
 * Builds the delivery tutorial's view model.
 */
fun interface ViewModelAssistedFactory {
    fun create(): DeliveryViewModel
}
