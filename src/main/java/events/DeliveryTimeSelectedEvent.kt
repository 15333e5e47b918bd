package events

/**
 * Posted on the bus when a delivery time slot was chosen; the delivery method, address list and
 * checkout screens then show the time saved in the delivery settings.
 */
class DeliveryTimeSelectedEvent
