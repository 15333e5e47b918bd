package eventbus

/**
 * Posted on the bus when a delivery address was changed or deleted; the address list and the
 * delivery method screen reload their delivery settings.
 */
class DataUpdateEvent
