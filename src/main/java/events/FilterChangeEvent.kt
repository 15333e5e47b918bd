package events

/** The purchase history filter changed; isApply when it was applied. */
class FilterChangeEvent(val isApply: Boolean = false)
