package events

/** A review of a seller or a delivery was sent. */
class ReviewChangeEvent
