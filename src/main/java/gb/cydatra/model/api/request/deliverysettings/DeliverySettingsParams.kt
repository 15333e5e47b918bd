package gb.cydatra.model.api.request.deliverysettings

import gb.cydatra.model.enums.DeliveryType

/**
 * Common base of the delivery settings bodies (delivery, delivery from a store, pickup). Every body
 * carries the type, the time window, a comment and the receiver; the address members and the
 * pickup store belong to some bodies only, so here they hold no value and have no field of their
 * own (Gson writes only the fields of the concrete body).
 */
abstract class DeliverySettingsParams {
    abstract var deliveryType: String
    abstract var deliveryEndTime: String?
    abstract var deliveryStartTime: String?
    abstract var comment: String?
    abstract var receiverName: String?
    abstract var receiverPhone: String?

    open var discounterId: String?
        get() = null
        set(value) {}
    open var longitude: Float?
        get() = null
        set(value) {}
    open var latitude: Float?
        get() = null
        set(value) {}
    open var address: String?
        get() = null
        set(value) {}
    open var region: String?
        get() = null
        set(value) {}
    open var city: String?
        get() = null
        set(value) {}
    open var town: String?
        get() = null
        set(value) {}
    open var district: String?
        get() = null
        set(value) {}
    open var street: String?
        get() = null
        set(value) {}
    open var house: String?
        get() = null
        set(value) {}
    open var entrance: String?
        get() = null
        set(value) {}
    open var floor: String?
        get() = null
        set(value) {}
    open var intercom: String?
        get() = null
        set(value) {}
    open var flat: String?
        get() = null
        set(value) {}
    open var isPrivateHouse: Boolean?
        get() = null
        set(value) {}
    open var haveBarrier: Boolean?
        get() = null
        set(value) {}
    open var addressId: String?
        get() = null
        set(value) {}

    /**
     * The chosen place of these params: the pickup store for pickup, the saved address otherwise;
     * null when none is chosen yet.
     */
    fun deliveryId(type: DeliveryType): String? =
        if (type.isStore) discounterId else addressId
}
