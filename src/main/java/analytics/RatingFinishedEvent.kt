package analytics

/** Posted when the user leaves the rating of a product. */
class RatingFinishedEvent
