package events

/** The list of shops was reloaded. */
class ShopListChangeEvent
