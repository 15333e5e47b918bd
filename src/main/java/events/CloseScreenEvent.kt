package events

/** Posted on the bus to close the delivery method screen once the user moved on. */
class CloseScreenEvent
