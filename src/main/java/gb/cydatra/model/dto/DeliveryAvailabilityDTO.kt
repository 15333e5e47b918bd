package gb.cydatra.model.dto

/**
 * Информация о доступности видов доставки
 */
data class DeliveryAvailabilityDTO(

    /**
     * Доступность обычной доставки
     */
    val isHomeAvailable: Boolean,

    /**
     * Доступность экспресс-доставки
     */
    val isUltraAvailable: Boolean,

    /**
     * Доступность самовывоза
     */
    val isPickupAvailable: Boolean

)
